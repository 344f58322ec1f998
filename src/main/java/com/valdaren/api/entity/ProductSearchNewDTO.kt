/*
 * Carries product search criteria, such as name, category, brand, price bounds and paging, in one
 * mutable holder where every property defaults to null.
 */
package com.valdaren.api.entity

/**
 * As a data class, its equals, hashCode, toString and copy cover all sixteen properties.
 */
data class ProductSearchNewDTO(
    var productCategoryParentIds: List<Long>? = null,
    var productClass: Int? = null,
    var priceLimitStart: Long? = null,
    var cityCode: String? = null,
    var kol: Int? = null,
    var pageSize: Int? = null,
    var eShop: Int? = null,
    var destType: Int? = null,
    var priceLimitEnd: Long? = null,
    var productName: String? = null,
    var subjectId: Long? = null,
    var productCategoryId: List<Long>? = null,
    var pageNo: Int? = null,
    var brandId: Long? = null,
    var certTypeList: List<Int>? = null,
    var orderByType: Int? = null
)
