/*
 * undoMessage response payload holding an undo count and an AppUndoReq.
 */
package com.valdaren.im.http

data class AppUndoResp(
        var undoCount: Long? = null,
        var req: AppUndoReq? = null
)
