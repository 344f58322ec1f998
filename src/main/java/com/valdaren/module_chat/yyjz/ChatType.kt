package com.valdaren.module_chat.yyjz

/**
 * Who a chat is with; only chats with public users exist.
 */
enum class ChatType(val type: Int) {
    ChatPublicUsers(0)
}
