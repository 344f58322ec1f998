/*
 * Carries one product's display fields: prices as Double, ids as Long, picture paths as Strings,
 * all nullable with null defaults.
 */
package com.valdaren.api.entity

/**
 * Data class equality and copy cover all thirteen properties, so instances with identical values
 * compare equal.
 */
data class ProductMainVO(
        var productClass: Int? = null,
        var originalPrice: Double? = null,//-- '原价',
        var productId: Long? = null,//-- '商品Id',
        var salePrice: Double? = null,//-- '销售价',
        var kid: Long? = null,
        var suggestMainPic: String? = null,//-- '建议主图',
        var productName: String? = null,//-- '商品名称',
        var merchantName: String? = null,
        var subTitle: String? = null,
        var top: Int? = null,
        var merchantId: Long? = null,
        var vipPrice: Double? = null,//-- 'vip价格',
        var mainPic: String? = null// -- '主图'
)
