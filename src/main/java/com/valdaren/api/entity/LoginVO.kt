/*
 * Groups a login result: register flag, user info and auth token.
 */
package com.valdaren.api.entity

data class LoginVO(var withRegister: Boolean? = null,//是否是注册操作
                   var user: UserBaseInfoVO? = null,
                   var authInfo: AuthTokenVO? = null)
