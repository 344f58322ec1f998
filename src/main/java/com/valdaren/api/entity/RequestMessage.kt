/*
 * Holds one request message as nullable, mutable fields that all default to null, so an instance
 * can be built empty and filled in later.
 */
package com.valdaren.api.entity

//请求消息
data class RequestMessage(
//用户
        var sendUserId: String? = null,
//发送消息时间戳
        var timeStamp: Long? = null,

/**
 * toId	发送给某个人
 */
        var toId: String? = null,
        var cmdId: Int? = null,
/**
 * msgType	消息类型
 */
        var msgType: Int? = null,

/**
 * data	消息体
 */
        var data: Any? = null,
/**
 * bizMsgId	业务消息id
 */
        var bizMsgId: String? = null) {

    /**
     * Replaces the generated data-class text with a fixed label followed by all seven fields; a
     * null field prints as null.
     */
    override fun toString(): String {
        return "\u8bf7\u6c42\u6d88\u606f(sendUserId=$sendUserId, timeStamp=$timeStamp, toId=$toId, cmdId=$cmdId, msgType=$msgType, data=$data, bizMsgId=$bizMsgId)"
    }
}
