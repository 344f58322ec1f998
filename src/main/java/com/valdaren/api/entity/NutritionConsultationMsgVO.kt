/*
 * Holds one message record as a mutable value object: sender and recipient accounts, a nested
 * sender summary, session and client details, the body, and audit fields.
 */
package com.valdaren.api.entity

/**
 * Each of the 23 properties is a nullable var defaulting to null, so an empty instance can be
 * built and readers must null-check every field; equality, hashing and copy cover all of them, and
 * dates and timestamps stay unparsed strings.
 */
data class NutritionConsultationMsgVO(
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
        var eventType: Int? = null,
        var sessionId: String? = null,
        var body: String? = null,
        var delFlag: Int? = null,
        var msgidClient: String? = null,
        var recordId: Long? = null,
        var fromClientPort: String? = null,
        var msgTimestamp: String? = null,
        var attach: String? = null,
        var createDate: String? = null
)
