/*
 * Holds a submitted plan order's order and pay numbers, Double amount, pay channel, string
 * timestamps and untyped ext.
 */
package com.valdaren.api.entity

data class PlanOrderSubmitVO (

     var ext:Any? = null,

     var payNo:String? = null,//支付信息

     var amount:Double?= null,

     var orderNo:String? = null,//订单编号

     var placeTime:String? = null,

     var payChannel:Int? = null,

     var createDate:String? = null

)
