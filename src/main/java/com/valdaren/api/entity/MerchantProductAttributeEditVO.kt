/*
 * Bundles a merchant product's attributes into five separate nullable lists, each defaulting to
 * null, so one object carries any subset of them.
 */
package com.valdaren.api.entity

/**
 * As a data class, its equality and hash code compare all five lists by their contents.
 */
data class MerchantProductAttributeEditVO(
    /**
     * 产品效果
     */
    var fit :List<MerchantProductAttribute>?=null,

    /**
     * 产品成分
     */
    var param :List<MerchantProductAttribute>?=null,

    /**
     * 商品禁忌
     */
    var taboo :List<MerchantProductAttribute>?=null,

    /**
     * 商品服务
     */
    var service :List<MerchantProductAttribute>?=null,

    /**
     * 商品规格
     */
    var specifications :List<MerchantProductAttribute>?=null
)
