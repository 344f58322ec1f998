/*
 * Bundles one session update: the session, both accounts, unread count, a message and an action
 * type string.
 */
package com.valdaren.api.entity

/**
 * All properties are nullable and default to null.
 */
data class SessionStatus(
    var actionType: String? = null,

    /**
     * 当前用户的会话
     */
    var session: ImSessionStatus? = null,

    /**
     * 消息接收者
     */
    var relationAccount: ChatUserAccountWrapper? = null,

    /**
     * 未读数量
     */
    var unAckCount: Long? = null,

    /**
     * 发送者
     */
    var targetAccount: ChatUserAccountWrapper? = null,

    /**
     * 消息
     */
    var message: ChatMessageWrapper? = null
) {

}
