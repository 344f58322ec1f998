package com.valdaren.api.entity

/**
 * Every field defaults to null, so a no-argument constructor exists and any field may be absent;
 * null-check before use.
 */
data class OrderListVOProductVO(
    var payAmount: Long? = null,/*实付金额*/
    var skuSpec: String? = null,/*商品规格 例如 20ml/支 */
    var refundNo: String? = null,/*退款编号*/
    var num: Int? = null,/*数量*/
    var refundStatusDesc: String? = null,/*退款状态描述*/
    var refundStatus: Int? = null,/*退款状态*/
    var unitAmount: Long? = null,/*单价*/
    var orderDetailKid: Long? = null,/*订单详情kid*/
    var skuPic: String? = null,/*sku图片*/
    var productKid: Long? = null,
    var productName: String? = null,/*商品名称*/
    var skuKid: Long? = null
)
