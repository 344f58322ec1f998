package com.valdaren.api.entity

/**
 * All fields are mutable vars that feed the generated equals and hashCode, so changing one after
 * storing an instance in a hash set or map breaks lookup.
 */
data class OrderListVOProductVOForMerchant(
    var amount: Long? = null,/*金额*/
    var skuSpec: String? = null,/*商品规格*/
    var num: Int? = null,/*购买数量*/
    var refundStatus: Int? = null,/*退货状态*/
    var bandName: String? = null,/*品牌名称*/
    var orderDetailKid: Long? = null,/*订单详情*/
    var productKid: Long? = null,/*商品kid*/
    var productName: String? = null,/*商品名称*/
    var refundNo: String? = null,/*退货编号*/
    var skuSpecAttr: String? = null,/*商品规格属性*/
    var refundStatusDesc: String? = null,/*退货状态描述*/
    var unitAmount: Long? = null,/*商品单价*/
    var skuPic: String? = null,/*sku图片*/
    var productNo: String? = null,/*商品编号*/
    var skuKid: Long? = null
)
