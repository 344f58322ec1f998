/*
 * Data holder whose three nullable properties default to null, so it can be built with no
 * arguments.
 */
package com.valdaren.api.entity

data class VisibleMessageReq(
    var messageKids: MutableList<Long>? = null,
    var sessionType: String? = null,
    var sessionId: String? = null
)
