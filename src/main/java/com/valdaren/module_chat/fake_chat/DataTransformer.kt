/*
 * Copies chat messages field by field between the database entity and the chat model, so one
 * message can move between local storage and code that works with ChatMessageModel. Any field
 * added to either class has to be added to both functions, or it is silently dropped in that
 * direction.
 */
package com.valdaren.module_chat.fake_chat

import com.caldezo.chat.common.ChatCache
import com.caldezo.chat.model.ChatMessageModel
import com.valdaren.database.entity.ChatMessageEntity

/**
 * The entity's userId is not copied here, so the model keeps no record of which local user stored
 * the row.
 */
fun transformDbEntityIntoIMMessage(entity: ChatMessageEntity): ChatMessageModel = ChatMessageModel().apply {
    kid = entity.kid
    attach = entity.attach
    body = entity.body
    createDate = entity.createDate
    createUserId = entity.createUserId
    fromNick = entity.fromNick
    delFlag = entity.delFlag
    eventType = entity.eventType
    ext = entity.ext
    fromAccount = entity.fromAccount
    fromClientIp = entity.fromClientIp
    fromClientPort = entity.fromClientPort
    fromClientType = entity.fromClientType
    fromDeviceId = entity.fromDeviceId
    lastUpdateDate = entity.lastUpdateDate
    msgTimestamp = entity.msgTimestamp
    msgType = entity.msgType
    msgidClient = entity.msgidClient
    needOrderId = entity.needOrderId
    serviceOrderId = entity.serviceOrderId
    toAccount = entity.toAccount
}

/**
 * The copy starts from a fresh ChatMessageEntity, so any entity field not assigned below keeps its
 * default value.
 */
fun transformIMMessageIntoDbEntity(message: ChatMessageModel): ChatMessageEntity = ChatMessageEntity().apply {
    kid = message.kid
    attach = message.attach
    body = message.body
    createDate = message.createDate
    createUserId = message.createUserId
    delFlag = message.delFlag
    eventType = message.eventType
    ext = message.ext
    fromAccount = message.fromAccount
    fromNick = message.fromNick
    fromClientIp = message.fromClientIp
    fromClientPort = message.fromClientPort
    fromClientType = message.fromClientType
    fromDeviceId = message.fromDeviceId
    lastUpdateDate = message.lastUpdateDate
    msgTimestamp = message.msgTimestamp
    msgType = message.msgType
    msgidClient = message.msgidClient
    needOrderId = message.needOrderId
    serviceOrderId = message.serviceOrderId
    toAccount = message.toAccount
    // Each row is stamped with the user held in ChatCache at call time, not with anything taken
    // from the message itself.
    userId = ChatCache.userId.toLong()
}
