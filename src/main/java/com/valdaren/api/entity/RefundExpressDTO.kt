/*
 * Holds return-shipment details for a refund, linked to its refund application through refundKid.
 */
package com.valdaren.api.entity

data class RefundExpressDTO(
    var refundAddress: String? = null,
    var refundKid: Long? = null, // 退款申请表的kid
    var refundExpress: String? = null, // 快递公司
    var refundExpressNo: String? = null, // 快递单号
    var refundPhone: String? = null // 联系方式
)
