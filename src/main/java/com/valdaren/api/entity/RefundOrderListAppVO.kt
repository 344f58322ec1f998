/*
 * Holds one refund-list entry's fields, each mutable and nullable with a null default, so an entry
 * can be created empty and filled in field by field.
 */
package com.valdaren.api.entity

/**
 * Because every parameter has a default, the JVM class also gets a no-argument constructor.
 * Equality and copy cover all sixteen properties. Amounts are mixed in type: payAmount is a Long,
 * while num, orginUnitAmount and unitAmount are Strings, so callers must convert before doing
 * arithmetic.
 */
data class RefundOrderListAppVO (
         var productPrepareSimpleAppVO : ProductPrepareSimpleAppVO? = null,      //订单商品信息
         var shopLogo : String? = null,        //店铺logo
         var kid : Long? = null,       //主键
         var merchantKid : Long? = null,       //商户主键
         var num : String? = null,     //数量
         var refundStatus : Int ? = null,   //退款状态
         var shopName : String? = null,        //店铺名称
         var productKid : String? = null,      //商品主键
         var specifications : String? = null,      //商品具体规格信息
         var orderDetailId : Long? = null,         //订单明细主键
         var productName : String? = null,     //商品名称
         var refundType : Int? = null,  //退款类型
         var orginUnitAmount : String? = null,     //原始支付金额
         var payAmount : Long? = null,     //支付金额
         var productImage : String? = null,        //商品图片
         var unitAmount : String? = null //单价金额
)
