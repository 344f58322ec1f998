/*
 * Wraps a nullable list of coupon record views together with an integer canReceiveNum.
 */
package com.valdaren.api.entity

data class CouponRecordsAppBaseVO(
 var canReceiveNum: Int? = null,
 var list: List<CouponRecordsAppVO>? = null
)
