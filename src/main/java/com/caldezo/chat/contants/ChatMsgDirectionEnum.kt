/*
 * Maps stored integer codes to message directions, with 0 meaning outgoing and 1 meaning incoming.
 */
package com.caldezo.chat.contants

enum class ChatMsgDirectionEnum(val value: Int) {
    Out(0),             //发送自己的消息
    In(1)              //接收他人的消息
    ;

    companion object {
        @JvmStatic
        fun directionOfValue(value: Int): ChatMsgDirectionEnum {
            for (cmde in ChatMsgDirectionEnum.values()) {
                if (cmde.value == value) {
                    return cmde
                }
            }
            // Any code with no matching entry, such as 2 or -1, resolves to Out instead of
            // failing.
            return ChatMsgDirectionEnum.Out
        }
    }
}
