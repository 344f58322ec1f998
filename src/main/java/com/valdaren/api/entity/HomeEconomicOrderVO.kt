/*
 * Carries an order's commodity, pricing, user, dietitian and validity-window fields as one flat,
 * mutable value object.
 */
package com.valdaren.api.entity

/**
 * Every property defaults to null, so Kotlin also emits a no-argument constructor; equals,
 * hashCode and copy compare every field, and dates remain unparsed strings.
 */
data class HomeEconomicOrderVO(
    var dietitianNickName: String? = null,
    var supplierId: Long? = null,
    var lastUpdateDate: String? = null,
    var validTimeEnd: String? = null,
    var kid: Long? = null,
    var orderStatus: Int? = null,
    var commodityOrderId: Long? = null,
    var commodityId: Long? = null,
    var delFlag: Int? = null,
    var dietitianName: String? = null,
    var userName: String? = null,
    var commodityPrice: Double? = null,
    var commodityType: Int? = null,
    var feeRate: Double? = null,
    var userId: Long? = null,
    var validTimeStart: String? = null,
    var exchangeRate: Double? = null,
    var phone: String? = null,
    var payment: Double? = null,
    var dietitianImg: String? = null,
    var commodityName: String? = null,
    var createDate: String? = null
)
