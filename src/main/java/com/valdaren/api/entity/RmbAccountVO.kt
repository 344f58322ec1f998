/*
 * Holds one account's amounts, per-source sums, audit fields and status as nullable mutable
 * properties; equals, hashCode, toString and copy use all seventeen properties.
 */
package com.valdaren.api.entity

/**
 * Dates stay plain strings, with no parsing or format check.
 */
data class RmbAccountVO (

    var fromAlipay: Double? = null,
    var amount: Double? = null,
    var createUserId: Long? = null,
    var lastUpdateDate: String? = null,
    var lastUpdateUserId: Long? = null,
    var avaliableAmount: Double? = null,
    var kid: Long? = null,
    var fromWechat: Double? = null,
    var delFlag: Int? = null,
    var roleType: Int? = null,
    var userId: Long? = null,
    var merchantName: String? = null,
    var fromIOS: Double? = null,
    var fromShellMarket: Double? = null,
    var freezeAmount: Double? = null,
    var state: Int? = null,
    var createDate: String? = null
)
