package com.valdaren.api.entity

/**
 * 查询 专题 详情 专题对应产品列表model
 */
data class ProductSubjectProductVO(
        var saleIcon: Int? = null,

        var productClass: Int? = null,

        var recommandSort: Int? = null,

        var originalPrice: Double? = null,

        var salePrice: Double? = null,

        var kid: Long? = null,
        /**
         * vip 售卖价
         */
        var vipPrice: Double? = null,

        /**
         * 产品主图片
         */
        var mainPic: String? = null,
        /**
         * 是否使用vip价格
         */
        var joinVip: Boolean? = null,

        var productName: String? = null,

        var sales: Int? = null
)
