package com.valdaren.module_customer_server.model

/**
 * 消息方向：IN 为收到的消息(发送者类型 1)，OUT 为自己发出的消息(0)
 */
enum class MessageDirection(private val type: Int) {
    OUT(0),
    IN(1);

    fun getType(): Int = type
}
