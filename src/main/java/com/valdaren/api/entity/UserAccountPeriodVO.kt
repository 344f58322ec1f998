/*
 * Holds one user account's settlement-period record as a plain value carrier with no behaviour of
 * its own. It carries amounts, rates, order counts, status codes, timestamps and the ids of who
 * created or last updated the record. Money is split into a general figure plus separate cash and
 * iOS figures, each with a settled total and an expected current-period amount. Every property is
 * nullable and defaults to null, so an instance can be built empty and filled field by field. Any
 * field left unset reads as null, not zero.
 */
package com.valdaren.api.entity

/**
 * As a data class, equals, hashCode, toString and copy are generated from every constructor
 * property, so two instances are equal only when all fields match, nulls included. Because the
 * properties are var, changing one also changes the hash, so an instance used as a map key or set
 * element should not be mutated. Dates are plain Strings, so a caller must parse them before
 * comparing or doing arithmetic. Status, role, tax type and cycle are bare Int codes whose
 * meanings are not defined here.
 */
data class UserAccountPeriodVO(
        /**
         * 本期结算金额
         */
        var currentSettlementAmount: Double? = null,
        /**
         * 创建人
         */
        var createUserId: Long? = null,
        /**
         * 分成有效订单数
         */
        var orderNumber: Int? = null,
        /**
         * 合同照片地址
         */
        var contractPhotoUrl: String? = null,
        /**
         * 现金账户预计本期结算金额
         */
        var currentSettlementAmountCash: Double? = null,
        /**
         * 最后一次更新时间
         */
        var lastUpdateDate: String? = null,
        /**
         * 主键
         */
        var kid: Long? = null,
        /**
         * 本期结算总金额IOS
         */
        var settlementAmountIos: Double? = null,
        /**
         * iOS余额/提现金额
         */
        var balanceIos: Double? = null,
        /**
         * 运营抽成比例
         */
        var feeRate: Double? = null,
        /**
         * 最后一次结算时间
         */
        var lastSettlementDate: String? = null,
        /**
         * 实际支付金额
         */
        var orderAmount: Double? = null,
        /**
         * 金额/提现金额
         */
        var balance: Double? = null,
        /**
         * 结算周期
         */
        var settlementCycle: Int? = null,
        /**
         * 税费类型
         */
        var taxType: Int? = null,
        /**
         * 创建时间
         */
        var createDate: String? = null,
        /**
         * 待结算时间
         */
        var pendingTime: String? = null,
        /**
         * 退款金额
         */
        var refundAmount: Double? = null,
        /**
         * 预计本期结算金额IOS
         */
        var currentSettlementAmountIos: Double? = null,
        /**
         * 预计结算日期
         */
        var currentSettlementDate: String? = null,
        /**
         * 更新人
         */
        var lastUpdateUserId: Long? = null,
        /**
         * 对账时间
         */
        var reconciliationTime: String? = null,
        /**
         * 账号
         */
        var accountNumber: String? = null,
        /**
         * 账户名
         */
        var userName: String? = null,
        /**
         * 用户id
         */
        var userId: Long? = null,
        /**
         * 期数状态
         */
        var periodStatus: Int? = null,
        /**
         * 运营负责人
         */
        var operationalDirector: String? = null,
        /**
         * 公司经营性税率
         */
        var taxRate: Double? = null,
        /**
         * 结算时间
         */
        var settlementTime: String? = null,
        /**
         * 现金账户支付总金额
         */
        var settlementAmountCash: Double? = null,
        /**
         * 分成总金额
         */
        var settlementAmount: Double? = null,
        /**
         * 角色Id
         */
        var userRole: Int? = null,
        /**
         * 待提现金额
         */
        var unsettlementAmount: Double? = null,
        /**
         * 平台服务费
         */
        var platformServiceFee: Double? = null

)
