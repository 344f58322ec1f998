package com.valdaren.api.entity

/**
 * Every property is a nullable var defaulting to null, so the JVM gets a no-argument constructor
 * and an unset field stays null rather than zero or empty. Dates and times are kept as unparsed
 * Strings, and amounts and the tax rate as Doubles. equals and hashCode cover all properties, so
 * changing one after the object goes into a hash set or map breaks lookups.
 */
data class MerchantAccountPeriodHistoryPageVO(
        var currentSettlementAmount: Double? = null ,//本次结算金额
        var createUserId: Long? = null ,//创建用户id
        var orderNumber: Int? = null ,//本次结算订单数量
        var settlementUserId: Long? = null ,//结算用户id
        var lastUpdateDate: String? = null ,//最近修改时间
        var periodStatusVo: String? = null ,//账期状态(中文)
        var kid: Long? = null ,//主键
        var shopName: String? = null ,//店铺名称
        var merchantName: String? = null ,//商户名称
        var settlementTimeRange: String? = null ,//结算时间范围
        var accountPeriodTimeVo: String? = null ,//账期时间范围（中文格式）
        var signFile: String? = null ,//月结账单文件
        var settlementEndDate: String? = null ,//结算结束时间
        var orderAmount: Double? = null ,//本次订单总金额
        var reconciliationUserId: Long? = null ,//对账用户id
        var settlementCycle: Int? = null ,//结算周期
        var createDate: String? = null ,//创建时间
        var pendingTime: String? = null ,//待结算时间
        var refundAmount: Double? = null ,//本次退款总金额
        var settlementType: Int? = null ,//结算方式
        var settlementStartDate: String? = null ,//结算开始时间
        var merchantCode: String? = null ,//商户code
        var pengingUserId: Long? = null ,//待结算用户id
        var lastUpdateUserId: Long? = null ,//最近修改用户id
        var liability: Double? = null ,//本次欠付金额
        var accountPeriodTime: String? = null ,//账期时间范围（字符串格式）
        var settlementObject: Int? = null ,//结算对象
        var rmbSettlementAmount: Double? = null ,//本次结算金额（rmb)
        var reconciliationTime: String? = null ,//对账时间
        var accountNumber: String? = null ,//商户收款账号
        var invoiceKid: Long? = null ,//发票kid
        var periodStatus: Int? = null ,//账期状态
        var refundNumber: Int? = null ,//本次退款笔数
        var shellSettlementAmount: Double? = null ,//本次结算金额（shell)
        var taxRate: Double? = null ,//税率
        var settlementTime: String? = null ,//结算时间
        var alreadySettlementAmount: Double? = null ,//实际结算金额
        var enterpriseId: Long? = null ,//企业id
        var unsettlementAmount: Double? = null //未结算金额
        )
