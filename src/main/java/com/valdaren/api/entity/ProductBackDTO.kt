/*
 * Holds one product record as a flat set of nullable, mutable properties, with nested lists for
 * addresses, detail HTML, certifications, SKU details and several attribute groups. Because every
 * property defaults to null, an instance can be built empty and filled field by field, and absent
 * values stay null instead of taking placeholders.
 */
package com.valdaren.api.entity

/**
 * Equality, hashCode, toString and copy all cover all 36 constructor properties; copy is shallow,
 * so list fields are shared between copies. skuRule, services and attributes share the
 * ProductAttributeValueDTO element type. Only guige is a MutableList and can be appended to in
 * place. usageTimeStart and usageTimeEnd are kept as unparsed strings.
 */
data class ProductBackDTO(var saleIcon: Int? = null,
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
                          var attributes: List<ProductAttributeValueDTO>? = null,
                          var guige: MutableList<GuigeBean>? = null)
