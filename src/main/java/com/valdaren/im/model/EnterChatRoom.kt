/*
 * Holds a chat room entry's session, sender account and account type, and a string payload.
 */
package com.valdaren.im.model

data class EnterChatRoom(
        var sessionId: String? = null,
        var sessionType: String? = null,
        var fromAccount: String? = null,
        var fromAccountType: String? = null,
        var payload: String? = null
)
