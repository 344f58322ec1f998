package com.valdaren.api.entity

/**
 * Every property is a nullable var defaulting to null, so the class can be built with no arguments
 * and any field may be absent; callers must null-check each one. Prices are kept as strings and
 * status flags as Int codes, not numbers or booleans. The generated equals and hashCode cover all
 * fields, including both certificate lists, so changing a field after using an instance as a map
 * key or set member breaks lookups.
 */
data class ProductPageVO (
        var chandi: String? = null,//产地
        var saleIcon: Int? = null,//中台营销活动标签类型 1积分商品 2组合优惠 3单品折扣4会员商品
        var merchantProductCategoryId: Long? = null,
        var warningStatusStock: Int? = null,//	库存预警 0 无 1 有
        var baozhiqi: String? = null,//保质期
        var commissionRate: Int? = null,//	分佣比例
        var productFoodName: String? = null,//食品名称
        var kid: Long? = null,
        var platformDockerName: String? = null,//平台货号
        var productCategoryName: String? = null,//	三级分类名称
        var usageTimeStart: String? = null,//	商品有效期开始时间
        var productName: String? = null,//	商品名称
        var productNameNew: String? = null,//	商品全称
        var spec: String? = null,//规格
        var merchantName: String? = null,//	商户名称
        var subjectManager: String? = null,//专题已推荐商品：专题账户
        var productCategoryId: Long? = null,//	商品分类id
        var usageState: Int? = null,//	是否长期有效
        var subTitle: String? = null,//商品简称
        var warningStatusCert: Int? = null,//	失效预警 0 无 1 有
        var merchantId: Long? = null,//商户id
        var vipPrice: String? = null,//VIP价
        var mainPic: String? = null,//	商品图1
        var productNutritionistId: Long? = null,//营养师id
        var stock: Int? = null,//库存
        var brand: String? = null,//	商品品牌
        var productNo: String? = null,//商品编号
        var createDate: String? = null,//	创建日期
        var productCertTypes: List<Int>? = null,//商品证书类型 详见商品证书类型字典
        var specAttrName: String? = null,//商品规格
        var productCategoryIdParent: Long? = null,//	二级分类中台kid
        var merchantCode: String? = null,//	商户账号
        var merchantProductCategoryName: String? = null,//	商户二级分类
        var productPrepareSimpleAppVO: ProductPrepareSimpleAppVO? = null,
        var productClass: Int? = null,//	营养师已推荐商品：推荐分类 推荐分类:1=老人饮食2=儿童饮食3=女士饮食
        var recommandSort: Int? = null,//	营养师已推荐商品：推荐排序
        var salePrice: String? = null,//	销售价
        var merchantLogo: String? = null,//	商户LOGO图片地址
        var showOut: Int? = null,//	出库标识
        var usageTimeEnd: String? = null,//	商品有效期结束时间
        var services: String? = null,//	商品服务
        var productCertTypesNew: List<Int>? = null,//商品证书类型(新) 详见商品证书类型字典
        var productCourseId: Long? = null,//	课程分配营养课程商品id
        var productCategoryParentName: String? = null,//	二级分类名称
        var subjectRecommandSort: Int? = null,//专题推荐排序
        var shelveFlag: Int? = null,//	商品上下架状态
        var auditStatus: Int? = null,//	平台反馈商品状态
        var skuKid: Long? = null
)
