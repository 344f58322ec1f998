/*
 * Holds a mini-program login's code, encrypted user data and its IV; each defaults to null.
 */
package com.valdaren.api.entity

data class CheckLoginMiniProgramDTO(
    /** 登录code--小程序登录时返回  */
    var code: String? = null,
    /** 加密用户信息字符串--小程序登录时返回  */
    var encryptedData: String? = null,
    /** 加密偏移量--小程序登录时返回  */
    var iv: String? = null
)
