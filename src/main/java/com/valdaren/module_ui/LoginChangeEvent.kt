/*
 * A login-change event with a type tag, a numeric code, and a user that may be null.
 */
package com.valdaren.module_ui

import com.valdaren.database.entity.UserInfo

data class LoginChangeEvent(val type:String, val code:Int, val userInfo: UserInfo?)
