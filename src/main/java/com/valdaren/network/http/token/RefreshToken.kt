/*
 * Carries a refresh result code with the new refresh token and token; the one-argument constructor
 * leaves both tokens as empty strings.
 */
package com.valdaren.network.http.token

/**
 * @Description: 值对象：RefreshToken
 */
class RefreshToken{
    /**
     * 刷新结果码
     */
    var  code: Int?    = 0

    /**
     * 新的刷新Token
     */
    var refreshToken: String? = ""

    /**
     * 新的Token
     */
    var token: String?  = ""

    constructor(code: Int){
        this.code=code
    }
    constructor(code: Int, refreshToken: String, token: String) {
        this.code = code
        this.refreshToken = refreshToken
        this.token = token
    }

}
