package com.valdaren.module_customer_server.model

/**
 * 聊天消息实体
 */
data class ChatMessageModel(
    var uuid: String =  "",
    var tempCount : Int = 0,
    var messageTime: String? = null,
    var duringTime: Int? = null,
    var isRead: Boolean? = null,
    var messageSentStatus: Int = -1,
    var nickName: String? = null,
    var messageSenderType: Int = -1,
    var messageType: Int = -1,
    var messageText: String? = null,
    var imageUrl: String? = null,
    var messageReadStatus: Int? = null,
    var showMessageTime: Boolean? = null,
    var tempImgWidth: Int = 0,
    var tempImgHeight : Int = 0,
    var d: MessageDirection = MessageDirection.IN
)
