package com.valdaren.api.entity

/**
 * 账户详情表
 * data class
 * @property refundNo String? 退款单号 退款单的序列号(退款单明细审核id)
 * @property orderKid Long? 退款商品明显表id
 * @property paymentSerialNo String? 交易流水 支付流水记录的序列号
 * @property orderNo String? 订单号 订单序列号
 * @property enterpriseId Long? 企业记录id
 * @property merchantAccountPeriodId Long? 商户历史账号ID （lv_payment_account_period_id）
 * @property merchantId Long? 商户id
 * @property orderType Int? 订单类型
 * @property createUserId Long? 创建用户
 * @property lastUpdateUserId Long? 更新用户
 * @property rate Double? 平台费率
 * @property settlementAmount Double? 可结金额
 * @property platformInto Double? 平台入账
 * @property refundAmount Double? 退款金额
 * @property processFlag Int? 是否处理
 * @property totalAmount Double? 订单总额
 * @property freight Double? 运费
 * @property payAmount Double? 实付款
 * @property paymentChannel Int? 支付方式
 * @property payCurrencyType Int? 支付币种
 * @property orderCompletionTime String? 完成时间 订单完成时间
 * @property productName String? 商品名称
 * @property commodityAmount Double? 商品金额
 * @property productNum Int? 商品数量
 * @property productId Long? 商品id
 * @property productPrice Double? 商品单价
 * @property skuId Long? sku商品ID
 * @property detailType Int? 账单类型
 * @property settlePrice Double? 结算价
 * @property createDate String? 创建时间
 * @property lastUpdateDate String? 最后一次更新修改时间
 */
data class MerchantAccountPeriodDetailTemp constructor(
        var orderType: Int? = null,
        var createUserId: Long? = null,
        var merchantAccountPeriodId: Long? = null,
        var paymentSerialNo: String? = null,
        var lastUpdateDate: String? = null,
        var freight: Double? = null,
        var kid: Long? = null,
        var orderKid: Long? = null,
        var orderNum: Int? = null,
        var productName: String? = null,
        var detailType: Int? = null,
        var payAmount: Double? = null,
        var refundNo: String? = null,
        var merchantId: Long? = null,
        var rate: Double? = null,
        var skuId: Long? = null,
        var createDate: String? = null,
        var payCurrencyType: Int? = null,
        var refundAmount: Double? = null,
        var orderNo: String? = null,
        var productId: Long? = null,
        var orderCompletionTime: String? = null,
        var lastUpdateUserId: Long? = null,
        var settlePrice: Double? = null,
        var productNum: Int? = null,
        var paymentChannel: Int? = null,
        var processFlag: Int? = null,
        var totalAmount: Double? = null,
        var commodityAmount: Double? = null,
        var platformInto: Double? = null,
        var enterpriseId: Long? = null,
        var settlementAmount: Double? = null,
        var productPrice: Double? = null) {
}
