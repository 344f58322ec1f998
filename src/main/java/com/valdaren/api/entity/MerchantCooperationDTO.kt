package com.valdaren.api.entity

/**
 * 商家开店
 */
data class MerchantCooperationDTO(
    var shopImgs: String? = null,//	店铺照片
    var backgroundImg:String? = null,//	店铺背景图
    var shopLogo:String? = null,//	店铺头像
    var shopName:String? = null,//	店铺名称
    var serviceScope:String? = null,//	经营范围
    var businessPhone:String? = null,//	营业电话
    var businessTime:String? = null,//	营业时间
    var businessAddress:String? = null,//	营业地址
    var businessLinkMan:String? = null//	营业联系人
)
