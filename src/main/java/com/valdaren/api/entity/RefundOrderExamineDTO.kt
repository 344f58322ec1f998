package com.valdaren.api.entity

/**
商家审核售后申请DTO
kid   退款订单
examineResult Integer 1 1=同意 2=拒绝
refundRemark  说明
refundType    退款类型（同意后才传）
 */
data class RefundOrderExamineDTO(
        var examineResult:Int?=null,

        var refundType:Int?=null,

        var kid:Long?=null,

        var refundRemark:String?=null

)
