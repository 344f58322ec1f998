package com.valdaren.api.entity

/**
 * 品牌故事
 */
data class BrandStory(

        /** 品牌名称 */
        var brandName: String? = null,
        var createUserId: Long?= null,
        var lastUpdateDate: String?= null,
        var lastUpdateUserId: Long?= null,
        /** 品牌id */
        var kid: Long?= null,
        /** 品牌介绍 */
        var brandIntroduce: String? = null,
        /** 详情介绍 */
        var detailHtml: String? = null,
        var delFlag: Int?= null,
        /**  精选商品id */
        var recommendGoodsIds: String? = null,
        var shopId: Long?= null,
        /** 品牌 logo 图片 */
        var brandLogo: String? = null,
        /** 品牌标语 */
        var slogan: String? = null,
        /** 新增时间 */
        var createDate: String? = null
)
