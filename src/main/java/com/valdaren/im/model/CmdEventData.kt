/*
 * Carries a command event's session, sender, recipient, one message kid or a list of them,
 * timestamp, count and tip; every property defaults to null.
 */
package com.valdaren.im.model

data class CmdEventData(
        var sessionId: String? = null,
        var sessionType: String? = null,
        var fromAccount: String? = null,
        var fromName: String? = null,
        var toAccount: String? = null,
        var messageKid: Long? = null,
        var messageKids: List<Long>? = null,
        var messageTimestamp: Long? = null,
        var temporaryCount: Long? = null,
        var tip: TipData? = null
)
