package com.valdaren.api.entity

/**
 * Every property is nullable and defaults to null, so an instance can be built with no arguments,
 * and an absent amount reads as null, not zero. Callers must null-check before doing arithmetic.
 * Dates stay as unparsed strings. The generated equals and hashCode cover all mutable fields, so
 * changing one alters the hash of an instance already stored in a hash-based collection.
 */
data class MerchantAccountPeriodInvoiceVO(
    // 本期结算金额
    var currentSettlementAmount: Double? = null,
    // 创建人标识
    var createUserId: Long? = null,
    // 订单单数
    var orderNumber: Int? = null,
    // 结算人标识
    var settlementUserId: Long? = null,
    // 最后更新时间
    var lastUpdateDate: String? = null,
    // 主键标识
    var kid: Long? = null,
    // 店铺名称
    var shopName: String? = null,
    // 商户名称
    var merchantName: String? = null,
    // 签名文件
    var signFile: String? = null,
    // 结算周期截止日期
    var settlementEndDate: String? = null,
    // 订单金额
    var orderAmount: Double? = null,
    // 对账人标识
    var reconciliationUserId: Long? = null,
    // 结算周期
    var settlementCycle: Int? = null,
    // 创建时间
    var createDate: String? = null,
    // 暂时未能结算时间
    var pendingTime: String? = null,
    // 退款金额
    var refundAmount: Double? = null,
    // 服务费
    var serviceFee: Double? = null,
    // 结算类型
    var settlementType: Int? = null,
    // 结算周期开始日期
    var settlementStartDate: String? = null,
    // 商户编号
    var merchantCode: String? = null,
    // 暂时未能结算操作人
    var pengingUserId: Long? = null,
    // 最后更新人标识
    var lastUpdateUserId: Long? = null,
    // 负债
    var liability: Double? = null,
    // 账期时间
    var accountPeriodTime: String? = null,
    // 结算主体
    var settlementObject: Int? = null,
    // 人民币结算金额
    var rmbSettlementAmount: Double? = null,
    // 对账时间
    var reconciliationTime: String? = null,
    // 账号
    var accountNumber: String? = null,
    // 发票标识
    var invoiceKid: Long? = null,
    // 账期状态
    var periodStatus: Int? = null,
    // 退款单数
    var refundNumber: Int? = null,
    // 贝壳结算金额
    var shellSettlementAmount: Double? = null,
    // 税率
    var taxRate: Double? = null,
    // 结算时间
    var settlementTime: String? = null,
    // 已结算金额
    var alreadySettlementAmount: Double? = null,
    // 企业标识
    var enterpriseId: Long? = null,
    // 未结算金额
    var unsettlementAmount: Double? = null
)
