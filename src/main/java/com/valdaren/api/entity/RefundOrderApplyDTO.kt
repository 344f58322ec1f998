/*
 * Carries a refund application's order reference, amount, reason and evidence list; every field
 * defaults to null, so absent input arrives as null.
 */
package com.valdaren.api.entity

data class RefundOrderApplyDTO(
    var refundType: Int? = null,
    var refundExplain: String? = null, // 页面的备注说明
    var refundReason: String? = null, // 申请原因
    var userPhone: String? = null,
    var orderKid: Long? = null, // 订单id
    var orderDetailKid: Long? = null, // 订单详情Id
    var refundMoney: Long? = null, // 退款金额
    var refundVouchers: List<String>? = null, // 退款举证
    var userId: Long? = null
)
