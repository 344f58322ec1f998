/*
 * Mutable holder of receiver, status, total and product-list fields.
 */
package com.valdaren.api.entity

/**
 * All properties default to null, so an unset list is null, not empty.
 */
data class OrderDeliverDetailVO(
    var receiverAddress: String? = null,
    var totalAmount: Long? = null,
    var deliverDetailProductVOList: List<OrderDetail>? = null,
    var notes: String? = null,
    var receiverPhone: String? = null,
    var receiver: String? = null,
    var kid: Long? = null,
    var postCode: String? = null,
    var status: Int? = null
)
