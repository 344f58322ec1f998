/*
 * Carries a product's name, merchant id, picture and its original, sale and VIP prices as Doubles,
 * with every field nullable and null by default.
 */
package com.valdaren.api.entity

data class ProductVO(
        var standard: String? = null,
        var originalPrice: Double? = null,
        var merchantId: Long? = null,
        var salePrice: Double? = null,
        var kid: Long? = null,
        var vipPrice: Double? = null,
        var mainPic: String? = null,
        var joinVip: Boolean? = null,
        var grades: String? = null,
        var productName: String? = null)
