/*
 * Holds one merchant's list entry: shop identity, score, recommendation and e-commerce flags,
 * coupons, activity labels and products, all nullable and defaulting to null.
 */
package com.valdaren.api.entity

/**
 * All ten parameters have defaults, so a no-argument constructor exists.
 */
data class MerchantListItemVO(
        var recommendFlag: Int? = null,//  推荐标识
        var score: Double? = null,//  评分
        var eshopFlag: Int? = null,//  电商引流标识
        var coupons: List<Coupon>? = null,//  优惠劵相关信息
        var activities: List<MerchantProductLabel>? = null,//  热点列表
        var shopLogo: String? = null,
        var kid: Long? = null,
        var shopName: String? = null,
        var serviceScope: String? = null,
        var products: List<ProductCooperationVO>? = null

)
