/*
 * Converts custom-message JSON to and from SDK attachments. packData wraps a type code and payload
 * in BaseChatCustomModel and serializes it with Gson. parse reads that envelope back, picks an
 * attachment class by type and feeds it the payload re-serialized as JSON.
 */
package com.caldezo.chat.chatMsgParser

import com.google.gson.Gson
import com.caldezo.chat.attachment.ChatCustomAttachment
import com.caldezo.chat.attachment.ChatReportAttachment
import com.caldezo.chat.model.BaseChatCustomModel
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser

class ChatMsgAttachmentParser : MsgAttachmentParser {

    companion object {

        fun <T> packData(type: Int, data: T?): String {
            val content = BaseChatCustomModel(type = type, data = data)
            return Gson().toJson(content)
        }

    }

    private val mGson = Gson()

    override fun parse(json: String): MsgAttachment? {
        val content = mGson.fromJson(json, BaseChatCustomModel::class.java)

        var attachment: ChatCustomAttachment<*>? = null
        try {
            // Only type 17 maps to an attachment. Any other type, or an exception while filling
            // the attachment, makes parse return null.
            when (content.type) {
                17 -> {//举报中心数据
                    attachment = ChatReportAttachment()
                }
            }
            attachment?.fromJson(mGson.toJson(content.data))
        } catch (e: Exception) {
            attachment = null
        }

        return attachment
    }

}
