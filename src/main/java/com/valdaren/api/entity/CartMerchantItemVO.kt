/*
 * Groups CartProductVO entries under one merchant; every field is nullable and defaults to null.
 */
package com.valdaren.api.entity

data class CartMerchantItemVO (
     var shopLogo: String? = null,
     var merchantKid: Long? = null,
     var cartProductVOList: List<CartProductVO>? = null,
     var merchantName: String?= null
)
