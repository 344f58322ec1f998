/*
 * Nullable entrance fields (code, image, name, position), each defaulting to null.
 */
package com.valdaren.discover.model

data class EntranceConfig(
        var functionCode: String?=null,
        var functionImg: String?=null,
        var functionName: String?=null,
        var position: Int?=null
)
