package com.valdaren.api.entity

/**
 * Description: 订单发货列表请求类
 */
data class OrderDeliverListDTO(
    // 订单编号
    var orderNo: String? = null,
    // 收货人电话
    var receiverPhone: String? = null,
    // 收货人姓名
    var receiver: String? = null,
    // 物流单号
    var expressNo: String? = null,
    // 页码
    var pageNo: Int? = null,
    // 页容量
    var pageSize: Int? = null,
    // 下单时间结束
    var placeTimeEnd: String? = null,
    // 下单时间开始
    var placeTimeStart: String? = null,
    // 订单状态
    var status: Int? = null
)
