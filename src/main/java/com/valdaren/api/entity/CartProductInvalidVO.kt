/*
 * Describes one cart entry together with a reason string; every field is nullable and defaults to
 * null.
 */
package com.valdaren.api.entity

data class CartProductInvalidVO(
     var reason: String? = null,
     var skuPic: String? = null,
     var productKid: Long?= null,
     var cartKid: Long?= null,
     var productName: String? = null,
     var skuKid: Long?= null
)
