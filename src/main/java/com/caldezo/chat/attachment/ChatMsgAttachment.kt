package com.caldezo.chat.attachment

/**
 * Attachment
 * 消息附件
 */
interface ChatMsgAttachment {
    /**
     * @return 消息附件json
     */
    fun toJson(): String
}
