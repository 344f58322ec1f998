/*
 * Holds one row of per-period account detail for a user, covering order, payment, refund, currency
 * and accounting-flag values, with dates kept as strings and amounts as Double.
 */
package com.valdaren.api.entity

/**
 * Every property is a nullable var defaulting to null, so an instance can be built empty and
 * filled field by field; equals and hashCode use all of them, so mutating one changes the hash.
 */
data class UserAccountPeriodDetailTemp(

    var currencyType: Int? = null,	//货币类型
    var orderType: Int? = null,	//业务类型
    var createUserId: Long? = null,
    var paymentSerialNo: String? = null,	//支付流水号
    var orderId: Long? = null,	//商品订单id
    var lastUpdateDate: String? = null,	//更新时间
    var kid: Long? = null,
    var exchangeRate: Double? = null,	//汇率
    var rate: Double? = null,
    var stagingNo: String? = null,	//分期单号
    var createDate: String? = null,	//创建时间
    var refundAmount: Double? = null,     //退款金额
    var orderCompletionTime: String? = null,		//订单完成时间
    var userAccountPeriodId: Long? = null,
    var lastUpdateUserId: Long? = null,
    var actualAmount: Double? = null,	//实际支付金额
    var paySource: Int? = null,	//支付来源
    var commodityPrice: Double? = null,		//商品价格
    var userId: Long? = null,	//用户id
    var paymentChannel: Int? = null,	//付款渠道
    var processFlag: Int? = null,	//核算处理标志
    var platformInto: Double? = null,	//平台收入
    var userRepay: Double? = null,		//用户还款金额
    var userRole: Int? = null,		//用户角色
    var commodityName: String? = null	//商品名称

)
