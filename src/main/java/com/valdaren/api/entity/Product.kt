package com.valdaren.api.entity

/**
商品 基础信息
 */
data class Product(
        var saleIcon: Int? = null, /*商品图标*/

        var merchantProductCategoryId: Long? = null, /*商家商品分类id*/

        var warningStatusStock: Int? = null, /*库存预警状态*/

        var commissionRate: Double? = null, /*分销佣金比率*/

        var createUserId: Long? = null, /*创建用户*/

        var detailShowVideo: String? = null, /*介绍视频*/

        var originalPrice: Double? = null, /*原价*/

        var detailShowPic: String? = null, /*轮播图1[多11-11 ]*/

        var lastUpdateDate: String? = null, /*最后更新时间*/

        var kid: Long? = null,

        var productCerts: String? = null, /*商品资质图片[多11-11 ]*/

        var feightTemplateId: Long? = null, /*运费模板id*/

        var icon: String? = null, /*商品图标*/

        var kol: Boolean? = null, /*是否是kol*/

        var usageTimeStart: String? = null, /*有效开始时间*/

        var delFlag: Int? = null, /*删除标志*/

        var eShop: Int? = null, /*是否在该平台上*/

        var productName: String? = null, /*商品名称*/

        var sales: Int? = null, /*销量*/

        var productFoodId: String? = null, /*基础食物表id*/

        var productCategoryId: Long? = null, /*商品分类id*/

        var usageState: Int? = null, /*商品使用类型*/

        var subTitle: String? = null, /*商品副标题*/

        var warningStatusCert: Int? = null, /*商品资质是否预警*/

        var merchantId: Long? = null, /*商家id*/

        var produceCheckReportPic: String? = null, /*出厂检验报告[多11-11的]*/

        var vipPrice: Double? = null, /*会员价*/

        var mainPic: String? = null, /*主图*/

        var productNutritionistId: Long? = null,

        var shopRecommend: Int? = null, /*是否推荐*/

        var productNo: String? = null, /*商品编号*/

        var createDate: String? = null, /*创建时间*/

        var productCategoryIdParent: Long? = null, /*父级商品分类id*/

        var productClass: Int? = null, /*商品类别*/

        var recommandSort: Int? = null, /*推荐排序*/

        var salePrice: Double? = null, /*售价*/

        var lastUpdateUserId: Long? = null, /*最后更新*/

        var showOut: Int? = null, /*是否销售*/

        var detailHtml: String? = null, /*商品介绍图文*/

        var usageTimeEnd: String? = null, /*有效结束时间*/

        var productCourseId: Long? = null,

        var brandId: Long? = null, /*品牌id*/

        var shelveDate: String? = null, /*上下架时间*/

        var shelveFlag: Int? = null, /*是否上下架*/

        var auditStatus: Int? = null /*状态 [0 商家提现审核待通过 1审核通过 2审核不通过]*/
)
