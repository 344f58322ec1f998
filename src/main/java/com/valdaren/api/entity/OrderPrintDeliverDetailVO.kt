/*
 * Groups one order's line items, receiver contact and address, amounts, payment platform and
 * status into one value; every field is mutable with a null default, so an instance can start
 * empty and be filled field by field.
 */
package com.valdaren.api.entity

/**
 * As a data class, equality, hashing and copy cover all fourteen fields, the line item list
 * included.
 */
data class OrderPrintDeliverDetailVO(
        /***
         * 打印快递单 内容详情
         */
        var deliverDetailProductVOList: List<OrderDetail>? = null,

        //备注
        var notes: String? = null,
        //订单号
        var orderNo: String? = null,
        //运费
        var expressAmount: Long? = null,
        //收货人
        var receiver: String? = null,
        var kid: Long? = null,
        //支付平台
        var payPlatform: Int? = null,
        //地址
        var receiverAddress: String? = null,
        //总金额
        var totalAmount: Long? = null,
        //实付金额
        var payAmount: Long? = null,
        //收货人 电话
        var receiverPhone: String? = null,
        //邮政编码
        var postCode: String? = null,
        //下单时间
        var createDate: String? = null,
        //订单状态
        var status: Int? = null
)
