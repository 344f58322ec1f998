/*
 * Carries the login name, password and validation code, each nullable.
 */
package com.valdaren.api.entity

data class ManagerLoginVO(
    var password: String? = null, //密码
    var loginName: String? = null, //登录名
    var validateCode: String? = null //'验证码',
)
