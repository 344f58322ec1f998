/*
 * Carries a token and a refresh token, both nullable and defaulting to null.
 */
package com.valdaren.api.entity

data class AuthTokenVO(
    var refreshToken: String? = null,
    var token: String? = null
)
