package com.valdaren.api.entity

/**
 * 商品详情
 */
data class ProductDetailVO (
        var merchantProductCategoryId: Long? = null, //商品分类
        var shop: ProductDetailShopVO? = null, //商铺信息
        var skus: List<ProductSkuVO?>? = null, //可售规格
        var originalPrice: Double? = null, //市场价
        var detailShowPic: String? = null, //商品详情展示图片
        var kid: Long? = null, //商品id
        var icon: String? = null, //商品icon
        var usageTimeStart: String? = null,
        var productName: String? = null,
        var productFoodId: String? = null,
        var usageState: Int? = null,
        var subTitle: String? = null, //商品副标题
        var noSuit: String? = null,
        var produceCheckReportPic: String? = null,
        var vipPrice: Double? = null, //会员价
        var course: CourseVO? = null, //课程信息
        var mainPic: String? = null, //商品主图
        var behavior: UserBehaviorResult? = null, //用户行为
        var productNutritionistId: Long? = null,
        var productPrepareSimpleAppVO: ProductPrepareSimpleAppVO? = null,
        var address: List<ProductAddressVO?>? = null, //商品支持范围
        var productClass: Int? = null, //商品类型
        var salePrice: Double? = null, //售价
        var detailHtml: String? = null, //商品详情富文本
        var joinVip: Boolean? = null,
        var usageTimeEnd: String? = null,
        var certs: List<CertVO?>? = null, //证书
        var productCourseId: Long? = null, //课程id
        var freightFee: Double? = null,
        var shelveFlag: Int? = null, //上下架状态
        var productVideo: ProductVideo? = null, //视频
        var attributes: List<ProductAttributeValueVO?>? = null, //商品属性
        var suit: String? = null,
        var evaluate: ProductEvaluationSingletonVO? = null //商品评价
)
