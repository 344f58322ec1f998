package com.valdaren.api.entity

/**
 * 优惠劵实体
 */
data class Coupon(
  var couponName: String? = null,
  var createUserId: Long? = null,
  var promoteModel: Int? = null,//促销模式
  var validDateNumber: Int? = null,// 有效天数
  var useAreaProducts: String? = null,//限制使用商品
  var receiveNumber: Int? = null,
  var lastUpdateDate: String? = null,
  var kid: Long? = null,
  var description: String? = null,
  var conditionPrice: Double? = null,//起用价格
  var delFlag: Int? = null,
  var offerNumber: Int? = null,//投放数量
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
  var faceValue: Double? = null,//面值
  var shelveFlag: Int? = null,
  var validPeriodEndTime: String? = null
)
