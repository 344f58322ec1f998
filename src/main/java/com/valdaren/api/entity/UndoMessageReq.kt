/*
 * Holds a message id, session type and id, and two type strings, each nullable and null by
 * default.
 */
package com.valdaren.api.entity

data class UndoMessageReq(
        var toType: String? = null,
        var fromType: String? = null,
        var messageKid: Long? = null, // 消息id
        var sessionType: String? = null, // 会话类型
        var sessionId: String? = null // 会话id
)
