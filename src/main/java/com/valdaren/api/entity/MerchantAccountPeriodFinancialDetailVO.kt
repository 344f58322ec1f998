/*
 * Holds one merchant's financial figures for an account period: transaction, refund, settled,
 * unsettled, shell and balance amounts, along with order and refund counts, dates, and who
 * reconciled, settled or handled the period. The class has no logic of its own. Every field is a
 * nullable var with a null default, so an instance can be built empty and filled one field at a
 * time.
 */
package com.valdaren.api.entity

/**
 * Because every constructor parameter has a default, Kotlin on the JVM also generates a
 * no-argument constructor. Being a data class, its equals, hashCode, toString and copy cover all
 * of these properties. Amounts are Double, so sums can drift: 0.1 + 0.2 gives 0.30000000000000004.
 * Dates and times are plain Strings that nothing here parses. The Int codes such as periodStatus
 * or settlementType carry no meaning defined in this class.
 */
data class MerchantAccountPeriodFinancialDetailVO(
    var createUserId: Long? = null,
    var currentTransactionAmount: Double? = null,
    var orderNumber: Int? = null,
    var lastUpdateDate: String? = null,
    var lastRefundAmount: Double? = null,
    var merchantName: String? = null,
    /**
     * 合计公司已结算
     */
    var totalAlreadySettlementAmount: Double? = null,
    var settlementEndDate: String? = null,
    var reconciliationUserId: Long? = null,
    var settlementCycle: Int? = null,
    var settlementStartDate: String? = null,
    var merchantCode: String? = null,
    var lastTransactionAmount: Double? = null,
    var pengingUserId: Long? = null,
    var liability: Double? = null,
    var settlementObject: Int? = null,
    /**
     * 对账日
     */
    var reconciliationTime: String? = null,
    var invoiceKid: Long? = null,
    var refundNumber: Int? = null,
    var taxRate: Double? = null,
    var reconciliationUser: String? = null,
    /**
     * 公司已结算
     */
    var alreadySettlementAmount: Double? = null,
    var totalRefundAmount: Double? = null,
    var unsettlementAmount: Double? = null,
    /**
     * 平台服务费
     */
    var platformServiceFee: Double? = null,
    var currentSettlementAmount: Double? = null,
    var lastAlreadySettlementAmount: Double? = null,
    var settlementUserId: Long? = null,
    var commerceDepartmentDockingPeople: String? = null,
    var kid: Long? = null,
    var shopName: String? = null,
    var settlementTimeRange: String? = null,
    var signFile: String? = null,
    /**
     * 合计合同总额
     */
    var totalTransactionAmount: Double? = null,
    var merchantDockingPeople: String? = null,
    var orderAmount: Double? = null,
    var orderTotalAmount: Double? = null,
    /**
     * 合计公司未结算
     */
    var totalUnsettlementAmount: Double? = null,
    var createDate: String? = null,
    var pendingTime: String? = null,
    var refundAmount: Double? = null,
    var pengingUser: String? = null,
    var settlementType: Int? = null,
    var pendingTimeStr: String? = null,
    var lastUpdateUserId: Long? = null,
    var accountPeriodTime: String? = null,
    var currentRefundAmount: Double? = null,
    var rmbSettlementAmount: Double? = null,
    var accountNumber: String? = null,
    var contractPdf: String? = null,
    var periodStatus: Int? = null,
    var settlementTimeStr: String? = null,
    var accountPeriodTimeVO: String? = null,
    var settlementUser: String? = null,
    /**
     * 合计壳结算
     */
    var shellSettlementAmount: Double? = null,
    var currentUnsettlementAmount: Double? = null,
    var reconciliationTimeStr: String? = null,
    var settlementTime: String? = null,
    var currentAlreadySettlementAmount: Double? = null,
    var shellAccountBalance: Double? = null,
    var enterpriseId: Long? = null,
    var accountBalance: Double? = null,
    var lastUnsettlementAmount: Double? = null
)
