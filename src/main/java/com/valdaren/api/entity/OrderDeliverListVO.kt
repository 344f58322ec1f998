package com.valdaren.api.entity

/**
 * Description: 订单发货列表响应类
 */
data class OrderDeliverListVO(
    // 地址
    var receiverAddress: String? = null,
    // 订单编号
    var orderNo: String? = null,
    // 收货人电话
    var receiverPhone: String? = null,
    // 收货人
    var receiver: String? = null,
    // id
    var kid: Long? = null,
    // 订单状态
    var status: Int? = null
)
