/*
 * Maps a message to the holder class that draws its row; getAllViewHolders lists each class the
 * mapping can return.
 */
package com.caldezo.chat.viewholder

import com.caldezo.chat.attachment.ChatReportAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * Which row holder shows a message.
 */
object ChatMsgViewHolderFactory {

    fun getAllViewHolders(): List<Class<out ChatMsgViewHolderBase>> = listOf(
        ChatViewHolderText::class.java,
        ChatMsgViewHolderPicture::class.java,
        ChatShareReportViewHolder::class.java,
        ChatMsgViewHolderUnknown::class.java
    )

    fun getViewHolderByType(message: IMMessage): Class<out ChatMsgViewHolderBase> = when (message.msgType) {
        MsgTypeEnum.text -> ChatViewHolderText::class.java
        // Images and videos share the picture holder.
        MsgTypeEnum.image, MsgTypeEnum.video -> ChatMsgViewHolderPicture::class.java
        // Custom messages are told apart only by attachment class; any other custom attachment
        // falls back to the unknown holder.
        MsgTypeEnum.custom -> if (message.attachment is ChatReportAttachment) ChatShareReportViewHolder::class.java
        else ChatMsgViewHolderUnknown::class.java
        else -> ChatMsgViewHolderUnknown::class.java
    }
}
