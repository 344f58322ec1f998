/*
 * Holds one delivery address record with the same nullable fields as ProductAddressDTO, plus a
 * list of Area values for the shipping region.
 */
package com.valdaren.api.entity

/**
 * Every property defaults to null, so Kotlin also generates a no-argument constructor, and equals,
 * hashCode and copy include shippingRegionArea.
 */
data class ProductAddressDetaiVO(var areaCode: String? = null,

                                 var cityName: String? = null,

                                 var shippingTemplateDesc: String? = null,

                                 var areaName: String? = null,

                                 var cityCode: String? = null,

                                 var provinceCode: String? = null,

                                 var addrDetail: String? = null,

                                 var shippingRegion: String? = null,

                                 var provinceName: String? = null,

                                 var sort: Int? = null,

                                 var shippingRange: Int? = null,

                                 var shippingRegionArea: List<Area>? = null)
