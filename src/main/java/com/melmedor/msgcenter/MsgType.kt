package com.melmedor.msgcenter

/**
 * Codes are compared as plain Ints, so every value must stay distinct.
 */
object MsgType {
    //私信
    const val TYPE_IM = 0

    //系统消息
    const val TYPE_SYS = 1001

    //服务消息
    const val TYPE_SERVICE = 1002

    //评论消息
    const val TYPE_COMMENT = 1003
}
