/*
 * Holds one product's listing data; every field has a default, so an instance can be built with no
 * arguments.
 */
package com.valdaren.discover.model

data class ShopInfo(
        //返回比例
        var grades: String = "",
        var kid: Long = 0,
        //主图
        var mainPic: String = "",
        //划线价
        var originalPrice: Double = 0.0,
        //商品标题
        var productName: String = "",
        //售价
        var salePrice: Double = 0.0,
        //商品规格
        var standard: String = ""
)
