package com.valdaren.api.entity

/**
 * 第三方登录返回信息
 * 
 */
data class ThirdLoginVO(
    var loginVO: LoginVO? = null,

    var thirdId: String? = null,

    var openId: String? = null,

    var binding: Boolean? = null,

    var checkFlag: Boolean? = null


)
