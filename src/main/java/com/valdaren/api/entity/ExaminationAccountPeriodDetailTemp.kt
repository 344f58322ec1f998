package com.valdaren.api.entity

/**
 * Every property is nullable and defaults to null, so a no-argument instance can be built and
 * filled piecemeal. Readers must handle null for any field. Generated equals and hashCode compare
 * all fields, kid and the timestamp strings included.
 */
data class ExaminationAccountPeriodDetailTemp(
    var commissionRate: Double? = null,// 劳务费比例（支持小数点后2位）
    var createUserId: Long? = null,// 创建人ID
    var orderId: Long? = null,// 关联订单ID（账户冻结记录ID）
    var lastUpdateDate: String? = null,// 最后更新时间，更新时自动填充
    var kid: Long? = null,// ID
    var delFlag: Int? = null,// 是否删除(0:未删除，1：删除)
    var examinationAccountPeriodId: Long? = null,// 体检账期ID
    var detailType: Int? = null,// 账期记录类型(1：收入，2：返佣记录，3支出）
    var payNo: String? = null,// 支付宝单号(微信或者其他系统对应的单号)
    var payAmount: Double? = null,// 支付总金额
    var hospitalId: Long? = null,// 体检机构ID
    var createDate: String? = null,// 创建时间，自动填充
    var refundAmount: Double? = null,// 本期返佣金额，返佣记录才有
    var orderNo: String? = null,// 微店订单号(返佣记录才有)
    var platformRefund: Double? = null,// 平台返佣金额，返佣记录才有
    var lastUpdateUserId: Long? = null,// 最后更新人ID
    var placeTime: String? = null,// 下单时间
    var refundTime: String? = null,// 收入时间(返佣记录才有)
    var enterpriseRefund: Double? = null,// 企业返佣金额，返佣记录才有
    var payPlatform: Int? = null,// 支付平台（1：支付宝，2：微信）
    var processFlag: Int? = null,// 处理标记位( 0: 默认未处理, 1: 已处理 )
    var platformIncome: Double? = null,// 平台收入
    var accountTime: String? = null,// 时间，收入记录是支付时间，支出跟返佣记录是出账时间
    var enterpriseId: Long? = null,// 所属企业ID
    var settlementAmount: Double? = null// 月结算金额(返佣金额减去劳务)
)
