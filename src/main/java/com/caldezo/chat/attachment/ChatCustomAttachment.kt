package com.caldezo.chat.attachment

import com.caldezo.chat.chatMsgParser.ChatMsgAttachmentParser
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment

/**
 * A custom attachment that travels as {"type":n,"data":{...}}; subclasses read and write data.
 */
abstract class ChatCustomAttachment<T>(private val type: Int) : MsgAttachment {

    /**
     * data is the "data" part of the envelope.
     */
    fun fromJson(data: String?) {
        parseData(data)
    }

    protected abstract fun parseData(data: String?)

    protected abstract fun packData(): T?

    override fun toJson(send: Boolean): String = ChatMsgAttachmentParser.packData(type, packData())
}
