/*
 * Holds one shop's combined detail view as a single data class: gallery, logo, experts, contracted
 * services, recommended products, brand story, rating, banners, address, notice and user behavior.
 * Every property is nullable and defaults to null, so an instance can be built with no arguments
 * and filled in piece by piece.
 */
package com.valdaren.api.entity

/**
 * Equality, hashCode and copy compare all seventeen properties, including the nested lists, so two
 * views differ if any single field differs.
 */
data class ShopUnionDetailVO(
        /**
        店铺图集
         */
        var shopImgs: String? = null,
        /**
        专家信息
         */
        var expertInfos: List<ShopExpertInfo>? = null,
        /**
        店铺logo
         */
        var shopLogo: String? = null,
        /**
        服务商id
         */
        var kid: Long? = null,
        /**
        服务商签约服务
         */
        var merchantServiceClassifies: List<MerchantServiceClassify>? = null,
        /**
        品牌旗下精选推荐产品
         */
        var recommendProduct: List<ProductCooperationVO>? = null,
        /**
        店铺名称
         */
        var shopName: String? = null,
        /**
        营业时间
         */
        var businessTime: String? = null,
        /**
        品牌故事
         */
        var merchantBrandStory: MerchantBrandStory? = null,
        /**
        经营类型
         */
        var goodsType: String? = null,
        /**
        星级
         */
        var score: Double? = null,
        /**
        背景图
         */
        var backgroundImg: String? = null,
        /**
        banner图集
         */
        var merchantBannerInfos: List<MerchantBannerInfo>? = null,
        /**
        服务范围
         */
        var serviceScope: String? = null,
        /**
        用户行为
         */
        var behavior: UserBehaviorResult? = null,
        /**
        详细地址
         */
        var businessAddress: String? = null,
        /**
        公告
         */
        var notice: String? = null
)
