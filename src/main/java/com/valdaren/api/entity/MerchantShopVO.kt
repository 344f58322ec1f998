package com.valdaren.api.entity

/**
 * 商家信息
 */
data class MerchantShopVO(
        //文件信息 图片
        var shopImgs: String? = null,

        //文件信息 图片
        var qualificationCert: String? = null,

        var auths: List<MerchantAuth>? = null,

        //店铺 logo
        var shopLogo: String? = null,

        //停止发货时间
        var stopShippingTime: String? = null,

        //商家ID
        var kid: Long? = null,

        //店铺名称
        var shopName: String? = null,

        //商品数量
        var productCount: Int? = null,

        //商家名称
        var merchantName: String? = null,

        //店铺状态
        var shopStatus: Int? = null,

        //发货信息
        var shippingContent: String? = null,

        //经营许可证
        var businessRvPdf: String? = null,

        //营业地址
        var location: String? = null,

        //提供服务
        var serviceScope: String? = null,

        //手机号
        var businessPhone: String? = null,

        //店铺统计信息
        var behavior: UserBehaviorResult? = null,

        //类型
        var merchantType: Int? = null,

        //恢复发货时间
        var resumeShippingTime: String? = null,

        //营业执照
        var licensePdf: String? = null,

        //记录创建时间
        var createDate: String? = null
)
