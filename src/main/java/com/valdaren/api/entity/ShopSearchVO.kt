/*
 * Carries a shop's search result data, including score, coupons and service scope; every field
 * defaults to null.
 */
package com.valdaren.api.entity

data class ShopSearchVO(
        var score: Double? = null,
        var eshopFlag: Int? = null,
        var coupons: List<Coupon>? = null,
        var imageUrl: String? = null,
        var kid: Long? = null,
        var shopName: String? = null,
        var serviceScope: String? = null

)
