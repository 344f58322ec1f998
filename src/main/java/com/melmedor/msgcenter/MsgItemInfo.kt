/*
 * Value type pairing an integer message type with a title, with data-class equality.
 */
package com.melmedor.msgcenter

data class MsgItemInfo(
    val type: Int,
    val title: String
)
