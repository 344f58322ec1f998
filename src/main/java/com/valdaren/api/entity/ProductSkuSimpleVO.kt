/*
 * Holds one flat, mutable record of SKU, product and merchant values, with no behaviour of its
 * own.
 */
package com.valdaren.api.entity

/**
 * Every property defaults to null, so an instance can be built empty and filled later; generated
 * equals, hashCode and copy cover all eighteen properties.
 */
data class ProductSkuSimpleVO(
        var merchantCode: String? = null,
        var productId: Long? = null,
        var salePrice: Double? = null,
        var count: Int? = null,
        var merchantLogo: String? = null,
        var settlePrice: Double? = null,
        var joinVip: Boolean? = null,
        var pic: String? = null,
        var productName: String? = null,
        var sales: Int? = null,
        var spec: String? = null,
        var merchantName: String? = null,
        var subTitle: String? = null,
        var merchantId: Long? = null,
        var vipPrice: Double? = null,
        var stock: Int? = null,
        var skuCode: String? = null,
        var skuKid: Long? = null
)
