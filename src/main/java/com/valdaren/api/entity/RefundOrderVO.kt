/*
 * Holds one refund record's fields as a plain value object with no behavior of its own; every
 * property is nullable and starts as null, so any subset can be filled and the rest left unset.
 */
package com.valdaren.api.entity

/**
 * Being a data class, its equals, hashCode, toString and copy cover all listed properties, and
 * since every parameter has a default, a no-argument constructor is also generated.
 */
data class RefundOrderVO(
  var createUserId: Long? = null,
  var lastUpdateDate: String? = null,
  var kid: Long? = null,
  var num: String? = null,
  var userPhone: String? = null,
  var orderKid: Long? = null,
  var refundStatus: Int? = null,
  var delFlag: Int? = null,
  var specifications: String? = null,
  var productName: String? = null,
  var refundExamineTime: String? = null,
  var refundType: Int? = null,
  var payAmount: Long? = null,
  var productImage: String? = null,
  var refundNo: String? = null,
  var skuSpecAttr: String? = null,
  var payMethod: Int? = null,
  var refundRemark: String? = null,
  var createDate: String? = null,
  var userExpressTime: String? = null,
  var orderNo: String? = null,
  var lastUpdateUserId: Long? = null,
  var refundReason: String? = null,
  var merchantKid: Long? = null,
  var orderDetailKid: Long? = null,
  var refundMoney: Long? = null,
  var productKid: String? = null,
  var userId: Long? = null,
  var orginUnitAmount: String? = null,
  var refundExplain: String? = null,
  var refundTransactionlNo: Long? = null,
  var refundPayTime: String? = null,
  var unitAmount: String? = null
)
