/*
 * Body sent to undoMessage; every field is nullable and defaults to null.
 */
package com.valdaren.im.http

data class AppUndoReq(
        var toType: String? = null,
        var fromType: String? = null,
        var messageKid: Long? = null,
        var sessionType: String? = null,
        var sessionId: String? = null
)
