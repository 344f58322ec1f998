/*
 * Base for typed custom attachments. The parser calls fromJson to fill the subclass model, and
 * toJson wraps the result of packData with the fixed type code given at construction.
 */
package com.valdaren.module_chat.extensions

import com.google.gson.Gson
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment

// 自定义消息基类
abstract class CustomAttachment<T : Any>(private val mType: Int) : MsgAttachment {

    /**
     * 解析json数据
     */
    fun fromJson(data: String?) {
        parseData(data)
    }

    /**
     * 解析附件
     */
    protected abstract fun parseData(data: String?): Unit

    /**
     * 组装附件
     */
    protected abstract fun packData(): T?

    /**
     * 将自定义消息拼装成json字符串
     */
    override fun toJson(send: Boolean): String = CustomAttachParser.packData(this.mType, packData())

}

/**
 * One Gson instance shared by every attachment subclass in its parseData.
 */
val gson = Gson()
