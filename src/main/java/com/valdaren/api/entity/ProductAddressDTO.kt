package com.valdaren.api.entity

/**
 * desc：收货地址
 */
data class ProductAddressDTO(var areaCode: String? = null,

                             var cityName: String? = null,

                             var shippingTemplateDesc: String? = null,

                             var areaName: String? = null,

                             var cityCode: String? = null,

                             var provinceCode: String? = null,

                             var addrDetail: String? = null,

                             var shippingRegion: String? = null,

                             var provinceName: String? = null,

                             var sort: Int? = null,

                             var shippingRange: Int? = null)
