/*
 * Holds one coupon record as a flat value object; every field is nullable, mutable and defaults to
 * null, so any subset may be set.
 */
package com.valdaren.api.entity

/**
 * As a data class, its equals, hashCode, toString and copy use every constructor field.
 */
data class CouponRecordsMyVO (
    var couponName: String? = null,
    var useAreaProducts: String? = null,
    var kid: Long? = null,
    var description: String? = null,
    var conditionPrice: Double? = null,
    var couponId: Long? = null,
    var useArea: Int? = null,
    var validPeriodStartTime: String? = null,
    var couponType: Int? = null,
    var faceValue: Double? = null,
    var useCondition: Int? = null,
    var validPeriodEndTime: String? = null,
    var cooperationId: Long? = null,
    var cooperationName: String? = null
)
