/*
 * Holds one settlement-period record for a user account as a plain mutable holder with no
 * behaviour. Amounts are Doubles, identifiers Longs, and status, tax-type and role codes Ints,
 * while dates and times stay raw Strings that nothing here parses.
 */
package com.valdaren.api.entity

/**
 * Every property is a nullable var defaulting to null, so an instance can be built with no
 * arguments and filled in later. The generated equals, hashCode and copy cover all of them, so
 * changing a field after the object is stored in a hash-based set or map changes its hash.
 */
data class UserAccountPeriod(
    var currentSettlementAmount: Double? = null,
    var createUserId: Long? = null,
    var orderNumber: Int? = null,
    var currentSettlementAmountCash: Double? = null,
    var lastUpdateDate: String? = null,
    var kid: Long? = null,
    var settlementAmountIos: Double? = null,
    var lastSettlementDate: String? = null,
    var orderAmount: Double? = null,
    var settlementCycle: Int? = null,
    var taxType: Int? = null,
    var createDate: String? = null,
    var pendingTime: String? = null,
    var refundAmount: Double? = null,
    var currentSettlementAmountIos: Double? = null,
    var currentSettlementDate: String? = null,
    var lastUpdateUserId: Long? = null,
    var reconciliationTime: String? = null,
    var accountNumber: String? = null,
    var userId: Long? = null,
    var periodStatus: Int? = null,
    var taxRate: Double? = null,
    var settlementTime: String? = null,
    var settlementAmountCash: Double? = null,
    var settlementAmount: Double? = null,
    var userRole: Int? = null,
    var unsettlementAmount: Double? = null,
    var platformServiceFee: Double? = null
)
