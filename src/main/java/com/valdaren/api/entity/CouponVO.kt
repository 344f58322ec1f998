/*
 * Holds one coupon record as a mutable carrier with no logic of its own; every field is nullable
 * and defaults to null, so an instance can be built empty and filled in field by field.
 */
package com.valdaren.api.entity

/**
 * Generated equals, hashCode, toString and copy use every constructor property, so changing any
 * var after putting an instance into a hash-based set or map changes its hash.
 */
data class CouponVO(
  var couponName: String? = null,
  var createUserId: Long? = null,
  var promoteModel: Int? = null,
  var validDateNumber: Int? = null,
  var validType: Int? = null,
  var useAreaProducts: String? = null,
  var receiveNumber: Int? = null,
  var conditionStr: String? = null,
  var lastUpdateDate: String? = null,
  var kid: Long? = null,
  var description: String? = null,
  var conditionPrice: Double? = null,
  var delFlag: Int? = null,
  var offerNumber: Int? = null,
  var operator: String? = null,
  var merchantName: String? = null,
  var useArea: Int? = null,
  var lastValidTime: String? = null,
  var couponType: Int? = null,
  var useCondition: Int? = null,
  var offerArea: Int? = null,
  var validPeriodType: Int? = null,
  var cooperationId: Long? = null,
  var cooperationManagerUserId: Long? = null,
  var createDate: String? = null,
  var lastUpdateUserId: Long? = null,
  var validPeriodStartTime: String? = null,
  var activeStatus: Int? = null,
  var faceValue: Double? = null,
  var shelveFlag: Int? = null,
  var validPeriodEndTime: String? = null,
  var validTimeStr: String? = null
)
