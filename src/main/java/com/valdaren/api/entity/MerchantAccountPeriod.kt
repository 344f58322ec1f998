package com.valdaren.api.entity

/**
 * 账期实体类
 */




data class MerchantAccountPeriod (

        // 本期结算金额
        var currentSettlementAmount: Double? = null,

        // 创建人id
        var createUserId: Long? = null,

        // 订单数
        var orderNumber: Int? = null,

        // 结算人id
        var settlementUserId: Long? = null,

        // 最后修改时间
        var lastUpdateDate: String? = null,

        // 账期编号
        var kid: Long? = null,

        // 商家店名
        var shopName: String? = null,

        // 商户名称
        var merchantName: String? = null,

        // 签章凭证
        var signFile: String? = null,

        // 结算结束日期
        var settlementEndDate: String? = null,

        // 订单金额
        var orderAmount: Double? = null,

        // 核账人id
        var reconciliationUserId: Long? = null,

        // 结算周期
        var settlementCycle: Int? = null,

        // 创建时间
        var createDate: String? = null,

        // 待定时间
        var pendingTime: String? = null,

        // 退款金额
        var refundAmount: Double? = null,

        // 结算类型
        var settlementType: Int? = null,

        // 结算起始日期
        var settlementStartDate: String? = null,

        // 商家编号
        var merchantCode: String? = null,

        // 待定人id
        var pengingUserId: Long? = null,

        // 最后修改人id
        var lastUpdateUserId: Long? = null,

        // 负债金额
        var liability: Double? = null,

        // 账期时间
        var accountPeriodTime: String? = null,

        // 结算对象
        var settlementObject: Int? = null,

        // 折合人民币结算金额
        var rmbSettlementAmount: Double? = null,

        // 对账时间
        var reconciliationTime: String? = null,

        /**
         * 账号
         */
        var accountNumber: String? = null,

        /**
         * 开票资料id
         */
        var invoiceKid: Long? = null,

        /**
         * 账期状态
         */
        var periodStatus: Int? = null,

        /**
         * 退款订单数量
         */
        var refundNumber: Int? = null,

        /**
         * 贝币结算金额
         */
        var shellSettlementAmount: Double? = null,

        // 税率
        var taxRate: Double? = null,

        // 结算时间
        var settlementTime: String? = null,

        // 已结算金额
        var alreadySettlementAmount: Double? = null,

        // 企业ID
        var enterpriseId: Long? = null,

        // 未结算金额
        var unsettlementAmount: Double? = null

)
