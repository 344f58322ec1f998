/*
 * Holds one order's details in mutable, nullable properties: its line items, status trail and log
 * lists, invoice, buyer and delivery contact fields, amounts, counts and status codes.
 */
package com.valdaren.api.entity

/**
 * Every property defaults to null, so the class can be built with no arguments and filled field by
 * field; any value never set stays null, and a null list is different from an empty one. As a data
 * class, its equals, hashCode, toString and copy cover every constructor property, so changing a
 * var after using an instance as a map key or set member changes its hash. Times are kept as
 * strings and amounts as Long values, with no conversion here.
 */
data class OrderDetailMerchantVO( var orderListVOProductVOForMerchantList: List<OrderListVOProductVOForMerchant>? = null,
                                  var orderStatusTrailList: List<OrderStatusTrail>? = null,
                                  var orderType: Int? = null,
                                  var notes: String? = null,
                                  var expressAmount: Long? = null,
                                  var payTime: String? = null,
                                  var orderKid: Long? = null,
                                  var addressDetail: String? = null,
                                  var payAmount: Long? = null,
                                  var payPlatformDesc: String? = null,
                                  var evaluateStatus: Int? = null,
                                  var userNickName: String? = null,
                                  var orderInvoice: OrderInvoice? = null,
                                  var productPrepareSimpleAppVO: ProductPrepareSimpleAppVO? = null,
                                  var orderNo: String? = null,
                                  var statusDesc: String? = null,
                                  var receiver: String? = null,
                                  var placeTime: String? = null,
                                  var userTel: String? = null,
                                  var modifiedAmount: Long? = null,
                                  var userName: String? = null,
                                  var modifiedExpressAmount: Long? = null,
                                  var totalAmount: Long? = null,
                                  var phone: String? = null,
                                  var totalNum: Int? = null,
                                  var orderLogListVOList: List<OrderLogListVO>? = null,
                                  var merchantCouponAmount: Long? = null,
                                  var postCode: String? = null,
                                  var status: Int? = null )
