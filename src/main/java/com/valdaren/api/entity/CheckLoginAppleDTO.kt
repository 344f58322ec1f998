/*
 * Holds the identity token and user id from Apple sign-in, both nullable.
 */
package com.valdaren.api.entity

data class CheckLoginAppleDTO(
    /** identityToken --苹果登录时返回  */
    var identityToken: String? = null,

    /** 用户唯一标识  */
    var userId: String? = null
)
