/*
 * Carries one cart entry: product, SKU and cart ids, quantity in num, two Long prices, and nested
 * SKU and attribute lists; all properties default to null.
 */
package com.valdaren.api.entity

data class CartProductVO(
     var productClass: Int? = null,
     var skuSpec: String? = null,
     var skus: List<ProductSkuVO>? = null,
     var num: Int? = null,
     var skuSalePrice: Long? = null,
     var attributes: List<ProductAttributeValueVO>? = null,
     var skuPic: String? = null,
     var productKid: Long?= null,
     var cartKid: Long? = null,
     var skuVipPrice: Long? = null,
     var productName: String? = null,
     var skuKid: Long? = null
)
