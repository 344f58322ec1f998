/*
 * Maps an SDK IMMessage to the app's ChatMessageModel. transformMessage dispatches on msgType to
 * one of four builders. Each builder stamps the current time, copies sender and order ids from
 * ChatCache, stores either the text body or the attachment JSON, and sets a type label. ChatCache
 * must be filled before calling; otherwise the model gets its empty-string and zero defaults.
 */
package com.caldezo.chat.common

import com.caldezo.chat.model.ChatMessageModel
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import java.lang.System.currentTimeMillis

fun createTextMessage(message: IMMessage) : ChatMessageModel {
    val content = message.content

    val model = ChatMessageModel()
    // The timestamp is the local time when the model is built, in epoch milliseconds as a string,
    // not the SDK message's own time.
    model.msgTimestamp = currentTimeMillis().toString()
    model.fromNick = ChatCache.userName
    model.needOrderId = ChatCache.needOrderId
    model.serviceOrderId = ChatCache.serviceOrderId
    model.fromAccount = ChatCache.userId

    model.body = content
    model.attach = ""

    model.msgType = "TEXT"

    return model
}

fun createImageMessage(message: IMMessage): ChatMessageModel {
    val model = ChatMessageModel()
    model.msgTimestamp = currentTimeMillis().toString()
    model.fromNick = ChatCache.userName
    model.needOrderId = ChatCache.needOrderId
    model.serviceOrderId = ChatCache.serviceOrderId
    model.fromAccount = ChatCache.userId

    // Media builders leave body unset and put the SDK attachment's JSON into attach instead.
    model.attach = message.attachment.toJson(false)

    model.msgType = "PICTURE"

    return model
}

fun createAudioMessage(message: IMMessage): ChatMessageModel {
    val model = ChatMessageModel()
    model.msgTimestamp = currentTimeMillis().toString()
    model.fromNick = ChatCache.userName
    model.needOrderId = ChatCache.needOrderId
    model.serviceOrderId = ChatCache.serviceOrderId
    model.fromAccount = ChatCache.userId

    model.attach = message.attachment.toJson(false)

    model.msgType = "AUDIO"

    return model
}

fun createVideoMessage(message: IMMessage): ChatMessageModel {
    val model = ChatMessageModel()
    model.msgTimestamp = currentTimeMillis().toString()
    model.fromNick = ChatCache.userName
    model.needOrderId = ChatCache.needOrderId
    model.serviceOrderId = ChatCache.serviceOrderId
    model.fromAccount = ChatCache.userId

    model.attach = message.attachment.toJson(false)

    model.msgType = "VIDEO"

    return model
}

fun transformMessage(message: IMMessage): ChatMessageModel {
    when (message.msgType) {
        MsgTypeEnum.text -> return createTextMessage(message)
        MsgTypeEnum.audio -> return createAudioMessage(message)
        MsgTypeEnum.video -> return createVideoMessage(message)
        MsgTypeEnum.image -> return createImageMessage(message)
        else -> TODO()
    }
}

/**
 * transformMessage under the ChatMessageBuilder name that callers use.
 */
object ChatMessageBuilder {
    fun transformMessage(message: IMMessage): ChatMessageModel = com.caldezo.chat.common.transformMessage(message)
}
