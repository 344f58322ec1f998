package com.valdaren.api.entity

/**
 * Every field defaults to null, so callers must check each before use.
 */
data class BindingPhoneDTO(
    var veriCode: String? = null, //验证码
    var loginType: Int? = null, //登录方式
    var serviceCode: Int? = null, //服务平台编号
    var thirdId: String? = null, //第三方ID
    var userPhone: String? = null //用户手机号
)
