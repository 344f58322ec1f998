package com.valdaren.api.entity

/**
 * 用户身份收益明细
 *
 */
data class UserProfitDetailVO(

        //收益
        var amount: Double?=null,
        //商品名称
        var commodittyName: String?=null,
        //商品id
        var commodityId: Long?=null,
        //用户名称
        var userName:String?=null,
        //用户等级  1.普通用户 2.示范用户 3.品牌用户 4.VIP用户）
        var userRole :Int?=null,
        //用户id
        var userId  :Long?=null

)
