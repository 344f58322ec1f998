package com.valdaren.api.entity

/**
 * 商品购物车操作类
 */
data class Cart (
    var createUserId:Long? = null,//创建人id
    var addTime: String? = null,//入购物车时间
    var lastUpdateDate:String? = null,//最后修改时间
    var lastUpdateUserId:Long? = null,//最后修改人用户id
    var kid:Long? = null,//购物车kid
    var merchantKid:Long? = null,//商家kid
    var num: Int? = null,//加入购物车时商品数量
    var productKid:Long? = null,//商品kid
    var delFlag: Int? = null,//删除标识
    var userId:Long? = null, //用户ID
    var skuKid:Long? = null,//商品skukid
    var createDate:String? = null //创建时间
)
