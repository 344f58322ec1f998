package com.valdaren.api.entity

/**
 * desc：订单评价
 */
data class OrderEvaluationSubmitDTO(
    var submitProductDTO: List<OrderEvaluationSubmitProductDTO>? = null,
    var expressScore: Int? = null,
    var serviceScore: Int? = null,
    var orderKid: Long? = null, //订单id
    var descScore: Int? = null
)
