/*
 * Holds a product's prices, SKUs, course and attributes as one mutable record; Serializable lets
 * instances go through Java serialization, provided the nested values are serializable too.
 */
package com.valdaren.api.entity

import java.io.Serializable

/**
 * Every property defaults to null, so the class also gets a no-argument constructor.
 */
data class ProductCooperationVO(
	var merchantProductCategoryId: Long? = null,
	var productClass: Int? = null,
	var skus: List<ProductSku>? = null,
	var originalPrice: Double? = null,
	var salePrice: Double? = null,
	var kid: Long? = null,
	var productCourseId: Long? = null,
	var productName: String? = null,
	var subTitle: String? = null,
	var merchantId: Long? = null,
	var vipPrice: Double? = null,
	var course: CourseVO? = null,
	var mainPic: String? = null,
	var attributes: List<ProductAttributeValueVO>? = null,
	var productNutritionistId: Long? = null): Serializable
