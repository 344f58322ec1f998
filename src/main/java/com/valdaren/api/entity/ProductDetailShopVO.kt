/*
 * Holds a shop's status, logo, authorization labels, product count and shipping stop and resume
 * times as nullable mutable fields.
 */
package com.valdaren.api.entity

/**
 * Shipping stop and resume times are kept as plain strings and are not parsed here.
 */
data class ProductDetailShopVO(
	var shopStatus: Int? = null,
	var shippingContent: String? = null,
	var auths: List<String>? = null,
	var shopLogo: String? = null,
	var stopShippingTime: String? = null,
	var kid: Long? = null,
	var shopName: String? = null,
	var productCount: Int? = null,
	var resumeShippingTime: String? = null)
