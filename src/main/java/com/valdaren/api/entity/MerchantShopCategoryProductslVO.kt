package com.valdaren.api.entity

/**
 * 商家分类商品实体
 * classname: MerchantShopCategoryProductslVO
 *
 */
data class MerchantShopCategoryProductslVO(

        /** 分类Kid */
        var kid: Long? = null,

        /** 商品分组名称 */
        var name: String? = null,

        /** 商品 */
        var products: List<ProductCooperationVO>? = null
)
