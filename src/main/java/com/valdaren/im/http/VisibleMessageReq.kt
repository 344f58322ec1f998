/*
 * Groups message kids under one session id and type; every field defaults to null.
 */
package com.valdaren.im.http

data class VisibleMessageReq(var messageKids: List<Long>? = null,
                             var sessionId: String? = null,
                             var sessionType: String? = null)
