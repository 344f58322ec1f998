/*
 * Holds one product-linked address record, keeping province, city and area each as a code and a
 * name, with create and update dates stored as unparsed strings.
 */
package com.valdaren.api.entity

/**
 * Every property is a nullable var defaulting to null, so an instance can be built with no
 * arguments and filled field by field. Equality, hashCode, copy and toString cover all eighteen
 * properties.
 */
data class ProductAddress(
        var createUserId:  Long? = null,
        var productId:     Long? = null,
        var shippingTemplateDesc: String? =null,
        var cityCode:      String? = null,
        var lastUpdateDate:String? = null,
        var lastUpdateUserId: Long? = null,
        var provinceCode:  String? = null,
        var kid:           Long? = null,
        var shippingRegion:String? = null,
        var sort:          Int? = null,
        var delFlag:       Int? = null,
        var shippingRange: Int? = null,
        var areaCode:      String? = null,
        var cityName:      String? = null,
        var areaName:      String? = null,
        var addrDetail:    String? = null,
        var provinceName:  String? = null,
        var createDate:    String? = null
)
