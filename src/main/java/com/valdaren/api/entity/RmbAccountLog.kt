/*
 * Holds one account log entry as plain mutable data, with amounts as doubles and dates kept as
 * strings, so any code can read or set each field directly.
 */
package com.valdaren.api.entity

/**
 * Every property defaults to null, so the JVM class also gets a no-argument constructor, and
 * equals, hashCode and copy compare all 22 fields.
 */
data class RmbAccountLog(
        var amount: Double? = null,
        var createUserId: Long? = null,
        var bizDesc: String? = null,
        var bizType: Int? = null,
        var bizTitle: String? = null,
        var orginBizId: String? = null,
        var rmbAccountId: Long? = null,
        var lastUpdateDate: String? = null,
        var lastUpdateUserId: Long? = null,
        var kid: Long? = null,
        var extInfos: String? = null,
        var currentAmount: Double? = null,
        var remark: String? = null,
        var source: Int? = null,
        var delFlag: Int? = null,
        var transactionTime: String? = null,
        var userId: Long? = null,
        var actionType: Int? = null,
        var payFee: Double? = null,
        var recordTime: String? = null,
        var bizId: Long? = null,
        var createDate: String? = null
)
