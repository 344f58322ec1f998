package com.valdaren.api.entity

/**
 * VO
 */
data class ProductAppVO(

        /**
         * 商品KID 为商品 关联商品和包ID
         */
     var standard: String? = null,

    /**
     * 原价
     */
     var originalPrice: Double? = null,

    /**
     * 销售价(加钱)
     */
    var salePrice: Double? = null,

    /**
     * 销售ID
     */
     var kid: Long? = null,


    /**
     * vip价格
     */
     var vipPrice: Double? = null,

    /**
     * 商品主图
     */
     var mainPic: String? = null,


    /**
     * 是否vip价
     */
     var joinVip: Boolean? = null,

    /**
     * 是否预售 0否  1预售中 2预售结束
     */
     var preSaleState: Int? = null,

    /**
     * 当前商品选中属性标准 format: 12_13_14
     */
     var grades: String? = null,

    /**
     * 预售开始时间
     */
     var preSaleStartTime: String? = null,

    /**
     * 预售结束时间
     */
     var preSaleEndTime: String? = null,
    /**
     * 商品属性拼接
     */
    var productName:String?=null
    )
