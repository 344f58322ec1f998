package com.valdaren.api.entity

/**
 * The letter-send, confirm and payment times are day-of-month numbers, e.g. 5 means the 5th; any
 * may be null.
 */
data class MerchantSettlement(
    var createUserId: Long? = null, //记录创建人
    var periodType: Int? = null, //周期类型
    var lastUpdateDate: String? = null, //更新时间
    var lastUpdateUserId: Long? = null, //记录更新人
    var kid: Long? = null, //规则编号
    var reconciliationLetterSendTime: Int? = null, //对账书发送时间（自然日） 数字代表几号（自然日）
    var periodName: String? = null, //周期名称
    var confirmTime: Int? = null, //商家确认时间（自然日） 数字代表几号（自然日）
    var delFlag: Int? = null, //删除标记
    var paymentTime: Int? = null, //打款时间（自然日） 数字代表几号（自然日）
    var createDate: String? = null //记录创建时间
)
