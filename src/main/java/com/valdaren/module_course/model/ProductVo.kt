package com.valdaren.module_course.model

/**
 * Describe: 商品信息
 */
data class ProductVo(
    var course: CourseClassifyEntity,//课程
    var standard: String? = null,//产品规格
    var originalPrice: Double? = null,//原价
    var merchantId: Long? = null,//商家id
    var salePrice: Double? = null,//售价
    var kid: Long? = null,//课程id
    var vipPrice: Double? = null,//会员价
    var mainPic: String? = null,//商品图片
    var joinVip: Boolean? = null,//是否加入vip
    var grades: String? = null,//评分
    var productName: String? = null,//商品名字
    var merchantName: String? = null,//商家名字

    )
