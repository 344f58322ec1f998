package com.valdaren.api.entity

/**
 * 商品SKU购买数量限制
 */
data class ProductSkuLimitVO(
    var purchaseMax: Int? = null,
    var purchaseMin: Int? = null,
)
