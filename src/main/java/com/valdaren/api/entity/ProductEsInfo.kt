/*
 * Holds one product's flat record of prices, sales, names, picture, merchant, brand and category
 * ids, pre-sale times and state, plus lists of certificate types and delivery city codes.
 */
package com.valdaren.api.entity

/**
 * Every one of the 27 properties is a nullable var defaulting to null, so an instance can be built
 * with no arguments and filled field by field. Data-class equality and copy cover all of them.
 */
data class ProductEsInfo(
    var originalPrice: Long? = null,
    var kol: Int? = null,
    var preSaleEndTime: String? = null,
    var eShop: Int? = null,
    var productName: String? = null,
    var sales: Int? = null,
    var merchantName: String? = null,
    var productCategoryId: Long? = null,
    var merchantId: Long? = null,
    var certTypeList: List<Int>? = null,
    var vipPrice: Long? = null,
    var mainPic: String? = null,
    var id: Long? = null,
    var productNutritionistId: Long? = null,
    var productCategoryIdParent: Long? = null,
    var productClass: Int? = null,
    var recommandSort: Int? = null,
    var salePrice: Long? = null,
    var deliveryCityCodeList: List<String>? = null,
    var showOut: Int? = null,
    var joinVip: Boolean? = null,
    var preSaleState: Int? = null,
    var preSaleStartTime: String? = null,
    var suggest: Completion? = null,
    var productCourseId: Long? = null,
    var brandId: Long? = null,
    var shelveDate: String?=null
)
