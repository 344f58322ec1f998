/*
 * Holds one chat message as mutable fields: sender and receiver details, session and channel
 * identifiers, a state code, a timestamp and the message payload.
 */
package com.valdaren.api.entity

/**
 * Every property is nullable and defaults to null, so an instance can be built empty and filled in
 * later; equals, hashCode and copy compare or copy every property.
 */
data class ChatMessageWrapper(
    var fromVisible: Int?=null,
    var toAccount : String? = null,
    var toType: String? = null,
    var fromAccountName: String? = null,
    var kid: Long? = null,
    var fromAccount: String? = null,
    var sessionId: String? = null,
    var userId: String? = null,
    var toAccountName: String? = null,
    var fromType: String? = null,
    var payload: ChatMessagePayload? = null,
    var toVisible: Int?=null,
    var sessionType: String? = null,
    var cooperationId: String? = null,
    var state: Int? = null,
    var channelCode: String? = null,
    var timestamp: Long? = null
)
