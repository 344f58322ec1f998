/*
 * Carries optional filter and paging values for a product evaluation query, each nullable and
 * defaulting to null.
 */
package com.valdaren.api.entity

/**
 * Every property is a mutable var, so callers may fill it field by field after construction.
 */
data class ProductEvaluationQueryDTO (

         /**评价类型*/
        var evaluateType: Int?=null,
        /** 商品id*/
        var productId: Long?=null,
        /** 店铺id */
        var merchantId: Long?=null,

        /** 页码 */
        var pageNo: Int?=null,

        /** 分页大小*/
        var pageSize :Int?= null,

        var shopName:String? = null,

        var productName:String? = null,

        var merchantName:String? = null

        ){

}
