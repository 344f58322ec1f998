/*
 * Pairs a nullable count with a nullable UndoMessageReq, both null by default.
 */
package com.valdaren.api.entity

data class UndoMessageResp(
        var undoCount: Long? = null,
        var req: UndoMessageReq? = null
)
