package com.valdaren.api.entity

/**
 * Description: 订单物流单表
 */
data class OrderExpress(
    // 快递公司
    var expressName: String? = null,
    // 创建人ID
    var createUserId: Long? = null,
    // 快递单号
    var expressNo: String? = null,
    // 最后更新日期
    var lastUpdateDate: String? = null,
    // 最后更新人ID
    var lastUpdateUserId: Long? = null,
    // 物流单类型
    var expressType: Int? = null,
    // 物流单ID
    var kid: Long? = null,
    // 订单ID
    var orderKid: Long? = null,
    // 有效标志
    var delFlag: Int? = null,
    // 订单详细ID
    var orderDetailId: String? = null,
    // 创建日期
    var createDate: String? = null
)
