/*
 * Carries session type, session id, cursor index and includeMine flag; each defaults to null.
 */
package com.valdaren.im.http

data class PullMessageReq(var includeMine: Boolean? = null, var sessionType: String? = null, var cursorIndex: Long? = null, var sessionId: String? = null)
