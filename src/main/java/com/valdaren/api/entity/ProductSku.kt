/*
 * Holds one SKU of a product as a mutable record, with several prices, stock, purchase limits,
 * spec attributes and audit fields, and implements Serializable for Java serialization.
 */
package com.valdaren.api.entity

import java.io.Serializable

/**
 * Because every property defaults to null, Kotlin also generates a no-argument constructor, and
 * data-class equality compares all properties, nulls included.
 */
data class ProductSku(
    var createUserId: Long? = null,
    var originalPrice: Double? = null,
    var productId: Long? = null,
    var salePrice: Double? = null,
    var lastUpdateDate: String? = null,
    var lastUpdateUserId: Long? = null,
    var kid: Long? = null,
    var settlePrice: Double? = null,
    var weight: Double? = null,
    var pic: String? = null,
    var delFlag: Int? = null,
    var sales: Int? = null,
    var spec: String? = null,
    var purchaseMin: Int? = null,
    var volume: Double? = null,
    var merchantId: Long? = null,
    var specAttrId: String? = null,
    var vipPrice: Double? = null,
    var stock: Int? = null,
    var purchaseMax: Int? = null,
    var skuCode: String? = null,
    var createDate: String? = null,
    var specAttrName: String? = null
) : Serializable
