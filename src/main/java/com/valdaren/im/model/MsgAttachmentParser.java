package com.valdaren.im.model;

/**
 * 消息附件解析器
 */
interface MsgAttachmentParser {

    /**
     * 把json解析成MsgAttachment
     */
    MsgAttachment parse(String json);
}
