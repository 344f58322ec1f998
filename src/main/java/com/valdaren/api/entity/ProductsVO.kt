/*
 * Mutable product holder: two prices, a main picture and a name, every field nullable with a null
 * default.
 */
package com.valdaren.api.entity

data class ProductsVO(
	var originalPrice: Double? = null,
	var salePrice: Double? = null,
	var mainPic: String? = null,
	var productName: String? = null
)
