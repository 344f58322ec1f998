/*
 * Holds one order or payment record tied to a user account period as a plain mutable value, with
 * amounts in Double, dates in String and type codes in Int.
 */
package com.valdaren.api.entity

/**
 * Every property defaults to null, so a no-argument instance is possible; the generated equals and
 * hashCode use all 25 mutable properties, so editing one changes the hash.
 */
data class UserAccountPeriodDetail(
    var currencyType: Int?= null,
    var orderType: Int?= null,
    var createUserId: Long?= null,
    var paymentSerialNo: String?= null,
    var orderId: Long?= null,
    var lastUpdateDate: String?= null,
    var kid: Long?= null,
    var exchangeRate: Double?= null,
    var rate: Double?= null,
    var stagingNo: String?= null,
    var createDate: String?= null,
    var refundAmount: Double?= null,
    var orderCompletionTime: String?= null,
    var userAccountPeriodId: Long?= null,
    var lastUpdateUserId: Long?= null,
    var actualAmount: Double?= null,
    var paySource: Int?= null,
    var commodityPrice: Double?= null,
    var userId: Long?= null,
    var paymentChannel: Int?= null,
    var processFlag: Int?= null,
    var platformInto: Double?= null,
    var userRepay: Double?= null,
    var userRole: Int?= null,
    var commodityName: String?= null
)
