package com.valdaren.network.http.model

import com.google.gson.annotations.SerializedName

/**
 * A renewed login token as the auth service returns it.
 */
class RefreshTokenVo {
    var userId: Long? = null
    var token: String? = null
    var refreshToken: String? = null
    var expireAt: Long? = null
    var refreshExpireAt: Long? = null
    @SerializedName("frozen")
    var isFrozen: Boolean = false
    @SerializedName("refreshTokenFlag")
    var isRefreshTokenFlag: Boolean = false
}
