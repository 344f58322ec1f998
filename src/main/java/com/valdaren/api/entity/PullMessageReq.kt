/*
 * Nullable request parameters: a session id, a session type, a cursor index and an include-mine
 * flag.
 */
package com.valdaren.api.entity

data class PullMessageReq(
        var includeMine: Boolean? = null,
        var sessionType: String? = null,
        var cursorIndex: Long? = null,
        var sessionId: String? = null
)
