package com.valdaren.api.entity

/**
 * description: 产品返回对象
 */
data class ProductBack (
        /**上级商品分类KID*/
        var productCategoryIdParent : Long? = null,
        /**商品分类KID*/
        var merchantProductCategoryId : Long? = null,
        /**创建人ID*/
        var createUserId : Long? = null,
        /**商品类型*/
        var productClass : Int? = null,
        /**更新日期*/
        var lastUpdateDate : String? = null,
        /**最后更新人ID*/
        var lastUpdateUserId : Long? = null,
        /**KID*/
        var kid : Long? = null,
        /**商品证明材料*/
        var productCerts : String? = null,
        /**删除标志*/
        var delFlag : Int? = null,
        /**商品名称*/
        var productName : String? = null,
        /**商品详情*/
        var detailJson : String? = null,
        /**商家id*/
        var merchantId : Long? = null,
        /**创建日期*/
        var createDate : String? = null
)
