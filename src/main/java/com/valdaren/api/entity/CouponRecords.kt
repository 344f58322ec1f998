/*
 * Flat coupon record linking a coupon, user, order and cooperation id. Amounts are Long values and
 * dates are plain strings.
 */
package com.valdaren.api.entity

/**
 * Every property defaults to null, so the class also gets a no-argument constructor.
 */
data class CouponRecords(
 var createUserId: Long? = null,
 var orderNo: String? = null,
 var lastUpdateDate: String? = null,
 var lastUpdateUserId: Long? = null,
 var kid: Long? = null,
 var receiveDate: String? = null,
 var couponId: Long? = null,
 var userId: Long? = null,
 var payAmount: Long? = null,
 var useDate: String? = null,
 var couponStatus: Int? = null,
 var cooperationId: Long? = null,
 var createDate: String? = null,
 var expirationDate: String? = null
)
