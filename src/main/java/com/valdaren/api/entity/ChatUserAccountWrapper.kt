/*
 * Carries one chat user's account, contact, avatar, name and follow flag.
 */
package com.valdaren.api.entity

/**
 * All fields are nullable and default to null, so any may be absent.
 */
data class ChatUserAccountWrapper(
    /** 云信accid  */
    var proxyNimAccount: String? = null,
    /** 用户id  */
    var userAccount: String? = null,
    /** 手机号  */
    var userPhone: String? = null,
    /** 用户头像  */
    var avatar: String? = null,
    /** 用户昵称 */
    var userName: String? = null,
    /** 是否是他关注的人  */
    var favorite: Boolean? = null
)
