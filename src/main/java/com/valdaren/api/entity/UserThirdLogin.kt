/*
 * Carries a user's external-login record: profile details, identifiers and audit fields, with
 * dates held as strings.
 */
package com.valdaren.api.entity

/**
 * All fields are nullable vars defaulting to null, allowing no-argument construction.
 */
data class UserThirdLogin(
        var createUserId: Long? = null,
        var userImg: String? = null,
        var gender: String? = null,
        var loginType: Int? = null,
        var thirdId: String? = null,
        var lastUpdateDate: String? = null,
        var lastUpdateUserId: Long? = null,
        var nickName: String? = null,
        var openId: String? = null,
        var kid: Long? = null,
        var userId: Long? = null,
        var delFalg: Int? = null,
        var createDate: String? = null
)
