/*
 * Carries the fields of one shell recharge order; every property is a nullable var defaulting to
 * null, so any subset may be set.
 */
package com.valdaren.api.entity

/**
 * Dates and times are plain strings, not parsed types.
 */
data class ShellRechargeOrder(
        var amount: Long? = null,
        var createUserId: Long? = null,
        var sources: Int? = null,
        var payTime: String? = null,
        var lastUpdateDate: String? = null,
        var lastUpdateUserId: Long? = null,
        var placeTime: String? = null,
        var kid: Long? = null,
        var delFlag: Int? = null,
        var userId: Long? = null,
        var payChancel: Int? = null,
        var payAmount: Long? = null,
        var invoiceId: Long? = null,
        var shellNum: Int? = null,
        var state: Int? = null,
        var createDate: String? = null
)
