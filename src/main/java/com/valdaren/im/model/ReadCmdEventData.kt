/*
 * Pairs a message account with a list of message kids; both default to null.
 */
package com.valdaren.im.model

data class ReadCmdEventData(
        var messageAccount: String? = null,
        var messageKids: List<Long>? = null
)
