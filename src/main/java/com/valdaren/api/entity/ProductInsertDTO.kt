/*
 * Holds a product's values as one mutable record: plain fields such as names, ids, pictures and
 * time strings sit alongside lists of nested address, attribute-value, detail-HTML, certification
 * and SKU objects. It does no validation or conversion, so any value never set stays null.
 */
package com.valdaren.api.entity

/**
 * Every constructor parameter defaults to null, so the class can be built with no arguments and
 * filled field by field. Being a data class, its equals, hashCode, toString and copy cover all
 * these properties, nested lists included.
 */
data class ProductInsertDTO(
        var saleIcon: Int? = null,
        var merchantProductCategoryId: Long? = null,
        var commissionRate: String? = null,
        var detailShowVideo: String? = null,
        var detailShowPic: String? = null,
        var feightTemplateId: Long? = null,
        var icon: String? = null,
        var kol: Boolean? = null,
        var usageTimeStart: String? = null,
        var productName: String? = null,
        var merchantName: String? = null,
        var duration: Int? = null,
        var productFoodId: String? = null,
        var productCategoryId: Long? = null,
        var usageState: Int? = null,
        var subTitle: String? = null,
        var merchantId: Long? = null,
        var produceCheckReportPic: String? = null,
        var mainPic: String? = null,
        var productNutritionistId: Long? = null,
        var productCategoryIdParent: Long? = null,
        var address: List<ProductAddressDTO>? = null,
        var productClass: Int? = null,
        var skuRule: List<ProductAttributeValueDTO>? = null,
        var productLabels: String? = null,
        var showOut: Int? = null,
        var detailHtml: List<ProductdDetailHtmlDTO>? = null,
        var usageTimeEnd: String? = null,
        var services: List<ProductAttributeValueDTO>? = null,
        var certs: List<ProductCertificationDTO>? = null,
        var skuDetail: List<ProductSkuDTO>? = null,
        var productCourseId: Long? = null,
        var coverImgUrl: String? = null,
        var shelveFlag: Int? = null,
        var attributes: List<ProductAttributeValueDTO>? = null

)
