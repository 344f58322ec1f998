/*
 * Holds one detail row of an examination account period: it links an order and its payment to
 * hospital, enterprise and period ids, with amounts kept as Double and times kept as plain String
 * values.
 */
package com.valdaren.api.entity

/**
 * Every property is a nullable var that defaults to null, so a row can start empty and be filled
 * field by field. The generated equals, hashCode and copy cover every property, so rows differing
 * only in kid are unequal.
 */
data class ExaminationAccountPeriodDetail(
    /**
     * 单据金额比例
     */
    var commissionRate: Double? = null,
    var createUserId: Long? = null,
    var orderId: Long? = null,
    var lastUpdateDate: String? = null,
    /**
     * ID
     */
    var kid: Long? = null,
    /**
     * 是否删除
     */
    var delFlag: Int? = null,
    /**
     * 期ID
     */
    var examinationAccountPeriodId: Long? = null,
    /**
     * 检查出账单据明细类型
     */
    var detailType: Int? = null,
    var payNo: String? = null,
    /**
     * 原始金额
     */
    var payAmount: Double? = null,
    var hospitalId: Long? = null,
    var createDate: String? = null,
    var refundAmount: Double? = null,
    var orderNo: String? = null,
    /**
     * 平台退单金额
     */
    var platformRefund: Double? = null,
    var lastUpdateUserId: Long? = null,
    /**
     * 下单时间
     */
    var placeTime: String? = null,
    /**
     * 退单时间
     */
    var refundTime: String? = null,
    /**
     * 企业退单金额
     */
    var enterpriseRefund: Double? = null,
    var payPlatform: Int? = null,
    var processFlag: Int? = null,
    /**
     * 佣金
     */
    var platformIncome: Double? = null,
    /**
     * 交易时间
     */
    var accountTime: String? = null,
    var enterpriseId: Long? = null,
    /**
     * 结算金额
     */
    var settlementAmount: Double? = null
)
