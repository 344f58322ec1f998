/*
 * Holds one brand story for the app side as a mutable record: the brand's own text, logo and
 * slogan, its shop and score, creation and update fields, nested comment and product lists, and a
 * user behavior result.
 */
package com.valdaren.api.entity

/**
 * Every property is a nullable var that defaults to null, so BrandStoryAppVO() builds an empty
 * record that callers fill field by field. The data class equals, hashCode and copy include the
 * nested lists. Dates stay strings, and the recommended goods ids are kept as one string that
 * nothing here parses.
 */
data class BrandStoryAppVO(
    /**
     * 品牌名称
     */
    var brandName: String? = null,
    /**
     * 创建人
     */
    var createUserId: Long? = null,
    /**
     * 最后修改时间
     */
    var lastUpdateDate: String? = null,
    /**
     * 最后修改人
     */
    var lastUpdateUserId: Long? = null,
    /**
     * ID
     */
    var kid: Long? = null,
    /**
     * 品牌简介
     */
    var brandIntroduce: String? = null,
    /**
     * 详情
     */
    var detailHtml: String? = null,
    /**
     * 评论集合
     */
    var evaluates: List<BrandStoryEvaluate>? = null,
    /**
     * 是否删除
     */
    var delFlag: Int? = null,
    /**
     * 商品列表
     */
    var products: List<Product>? = null,
    /**
     * 推荐商品id 字符串
     */
    var recommendGoodsIds: String? = null,
    /**
     * 出品体验评分
     */
    var shopScore: Int? = null,
    /**
     * 店铺ID
     */
    var shopId: Long? = null,
    /**
     * 状态记录
     */
    var behavior: UserBehaviorResult? = null,
    /**
     * 品牌LOGO
     */
    var brandLogo: String? = null,
    /**
     * 品牌slogan
     */
    var slogan: String? = null,
    /**
     * 创建时间
     */
    var createDate: String? = null
)
