/*
 * Bundles a shop's name, logo and merchant id with its ProductVO list; productCount is set
 * separately, not computed from entities.
 */
package com.valdaren.api.entity

data class ShopDetailVO(
        var entities: List<ProductVO>? = null,
        var merchantId: Long? = null,
        var shopLogo: String? = null,
        var shopName: String? = null,
        var productCount: Int? = null
)
