/*
 * Holds one message record linked to a need order: sender account, nickname, device and client
 * details, receiver account, message type, body, and the creation, update and deletion bookkeeping
 * fields. Every property is a nullable var defaulting to null, so an instance can be created empty
 * and filled field by field.
 */
package com.valdaren.api.entity

/**
 * As a data class, equals, hashCode, copy and toString cover all twenty-two constructor
 * properties, including the nested fromUser; timestamps and dates stay as unparsed strings.
 */
data class HealthNeedOrderRecordMsgVO (
    /**
     * 扩展属性
     */
    var ext: String? = null,

    /**
     * 消息发送人昵称
     */
    var fromNick: String? = null,

    /**
     * 数据创建人
     */
    var createUserId: Long? = null,

    /**
     * 云信消息接收账号
     */
    var toAccount: String? = null,

    /**
     * 消息类型
     */
    var msgType: String? = null,

    /**
     * 云信消息来源用户信息
     */
    var fromUser: UserSimpleVO? = null,

    /**
     * 客户端IP
     */
    var fromClientIp: String? = null,

    /**
     * 数据最后更新时间
     */
    var lastUpdateDate: String? = null,

    /**
     * 数据最后更新人
     */
    var lastUpdateUserId: Long? = null,

    /**
     * 数据ID
     */
    var kid: Long? = null,

    /**
     * 消息发送账号
     */
    var fromAccount: String? = null,

    /**
     * 消息发送客户端类型
     */
    var fromClientType: String? = null,

    /**
     * 消息来源设备ID
     */
    var fromDeviceId: String? = null,

    /**
     * 原始订单编号或咨询单号
     */
    var needOrderId: Long? = null,

    /**
     * 事件类型
     */
    var eventType: Int? = null,

    /**
     * 消息内容
     */
    var body: String? = null,

    /**
     * 是否删除
     */
    var delFlag: Int? = null,

    /**
     * 客户端消息ID
     */
    var msgidClient: String? = null,

    /**
     * 客户端端口
     */
    var fromClientPort: String? = null,

    /**
     * 消息发送时间戳
     */
    var msgTimestamp: String? = null,

    /**
     * 消息本地扩展字段
     */
    var attach: String? = null,

    /**
     * 数据创建时间
     */
    var createDate: String? = null
)
