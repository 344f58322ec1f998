/*
 * Returned by sessionAllLoad and sessionIncrLoad: a SessionStatus list plus metadata fields.
 */
package com.valdaren.im.http

data class ChatSessionWrapper(
        var sessionTotalCount: Long? = null,
        var sessionArray: MutableList<SessionStatus>? = null,
        var statusLogKid: Long? = null,
        var incr: Boolean? = null
)
