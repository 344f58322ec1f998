/*
 * Holds one function entrance's image, code, name and position, each optional and null by default.
 */
package com.valdaren.api.entity

data class FunctionEntranceConfigVO(
        var functionImg: String? = null,
        var functionCode: String? = null,
        var functionName: String? = null,
        var position: Int? = null
)
