/*
 * Pairs a product key with area, city and province codes, each defaulting to null.
 */
package com.valdaren.api.entity

data class CartAddOrBuyCheckDTO(var areaCode: String? = null,//区县编号
                                 var cityCode: String? = null,//地市编号
                                 var provinceCode: String? = null,//省编号
                                 var productKid: Long? = null) //商品编号
