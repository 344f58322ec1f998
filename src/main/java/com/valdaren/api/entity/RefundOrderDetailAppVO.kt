package com.valdaren.api.entity

/**
 @des app退款订单详情
 kid 订单ID
 orderNo 订单号
 productKid 产品ID
 productName 产品标题
 productImage 产品图片
 specifications 商品规格
 skuSpecAttr sku规格属性
 unitAmount 单价
 refundStatus 售后状态(1=待处理 2=同意退款 3=拒绝退款)
 refundType 售后类型(0=已收货(退货退款) 1=未收货(仅退款))
 refundVoucher 申请退款凭证数组
 refundReason 退款原因
 refundNo 售后订单编号
 refundRemark 商家备注
 createDate 创建时间
 seconds 待处理会自动同意退款的秒数
 refundMoney 退款金额
 orginUnitAmount 原始单价
 num 商品数量
 */
data class RefundOrderDetailAppVO(

        var orderNo:String?=null,

        var refundReason:String?=null,

        var kid:Long?=null,

        var num:String?=null,

        var refundStatus:Int?=null,

        var refundMoney:Long?=null,

        var productKid:String?=null,

        var refundVoucher:List<String>?=null,

        var specifications:String?=null,

        var productName:String?=null,

        var refundType:Int?=null,

        var orginUnitAmount:String?=null,

        var seconds:Long?=null,

        var productImage:String?=null,

        var refundNo:String?=null,

        var skuSpecAttr:String?=null,

        var refundRemark:String?=null,

        var unitAmount:String?=null,

        var createDate:String?=null

)
