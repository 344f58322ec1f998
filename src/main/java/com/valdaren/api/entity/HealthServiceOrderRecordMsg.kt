/*
 * Holds one message record tied to a service order: sender and receiver accounts, sender client
 * details, message body and attachments, string-typed timestamps and the ids of the users who
 * created and last updated it.
 */
package com.valdaren.api.entity

/**
 * Every property is a nullable var defaulting to null, so an instance can be built with no
 * arguments and filled in field by field, and the generated equals and hashCode compare all of
 * these fields.
 */
data class HealthServiceOrderRecordMsg(
    var ext: String? = null,
    var fromNick: String? = null,
    var createUserId: Long? = null,
    var toAccount: String? = null,
    var msgType: String? = null,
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
