/*
 * Holds one merchant banner record with its display, link, audit and shelving fields plus creation
 * and update metadata.
 */
package com.valdaren.api.entity

/**
 * Every property is a nullable var defaulting to null, so an instance can be built with no
 * arguments and filled in later; dates are kept as strings.
 */
data class MerchantBannerInfo(
        var  devType:Int? = null,
        var  createUserId:Long? = null,
        var  lastUpdateDate:String? = null,
        var  lastUpdateUserId:Long? = null,
        var  kid:Long? = null,
        var  bannerName:String? = null,//banner名称
        var  remark:String? = null,//备注
        var  sort:Int? = null,   //权重
        var  delFlag:Int? = null,//是否删除
        var  imageSource:String? = null,//图片链接
        var  merchantId:Long? = null,
        var  gotoSource:String? = null,
        var  rebutReason:String? = null,
        var  shelveFlag:Int? = null,//下架标识
        var  auditStatus:Int? = null,//审核状态
        var  clickNum:Int? = null,
        var  gotoType:Int? = null,       //跳转方式
        var  createDate:String? = null){
}
