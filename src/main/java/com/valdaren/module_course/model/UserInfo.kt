/*
 * Serializable user profile record whose nullable fields default to zero or empty strings.
 */
package com.valdaren.module_course.model

import java.io.Serializable

data class UserInfo constructor(
        var userId: Long? = 0,
        var userImg: String? = "",//用户头像
        var userName: String? = "",
        var userNickName: String? = "",
        var userExt: String? = ""
     )  : Serializable{
}
