/*
 * Holds one message record as a flat set of nullable properties, with the sender nested as a
 * UserSimpleVO and dates kept as unparsed strings; nothing here checks or links the values.
 */
package com.valdaren.api.entity

/**
 * Every property defaults to null, so an instance can be built with no arguments and filled in
 * later; the generated equals, hashCode and copy cover all of them.
 */
data class HealthServiceOrderRecordMsgVO(
        var ext: String? = null,
        var fromNick: String? = null,
        var createUserId: Long? = null,
        var toAccount: String? = null,
        var msgType: String? = null,
        var fromUser: UserSimpleVO? = null,
        var fromClientIp: String? = null,
        var lastUpdateDate: String? = null,
        var lastUpdateUserId: Long? = null,
        var kid: Long? = null,
        var fromAccount: String? = null,
        var fromClientType: String? = null,
        var fromDeviceId: String? = null,
        var needOrderId: Long? = null,
        var eventType: Int? = null,
        var body: String? = null,
        var delFlag: Int? = null,
        var msgidClient: String? = null,
        var fromClientPort: String? = null,
        var msgTimestamp: String? = null,
        var attach: String? = null,
        var createDate: String? = null,
        var serviceOrderId: Long? = null
)
