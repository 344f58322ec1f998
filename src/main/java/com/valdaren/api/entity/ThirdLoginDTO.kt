/*
 * Bundles an openId, an accessToken and an Int type, each nullable and defaulting to null.
 */
package com.valdaren.api.entity

data class ThirdLoginDTO(
        var openId: String? = null,
        var accessToken: String? = null,
        var type: Int? = null
)
