package com.valdaren.module_chat.model.none_chat

/**
 * 角色
 */
data class Role(
    var role: String?=null,
    var roleTitle: String?=null
)
