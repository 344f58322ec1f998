package com.valdaren.api.entity

/**
 * 商品SKU
 */
data class ProductSkuDTO(
    var originalPrice: Double? = null,
    var salePrice: Double? = null, // 现价
    var settlePrice: Double? = null,
    var weight: Double? = null,
    var joinVip: Boolean? = null, // 是否参与VIP价
    var pic: String? = null,
    var spec: String? = null,
    var `purchaseMin`: Int? = null, // 最少购买数量
    var volume: Double? = null,
    var specAttrId: String? = null,
    var vipPrice: Double? = null, // VIP价
    var stockOld: Int? = null,
    var stock: Int? = null,
    var `purchaseMax`: Int? = null, // 限购总次数
    var skuCode: String? = null, // sku码
    var specAttrName: String? = null,
)
