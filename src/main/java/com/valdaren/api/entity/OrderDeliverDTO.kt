/*
 * Mutable holder of express and order-detail fields, each nullable and defaulting to null.
 */
package com.valdaren.api.entity

data class OrderDeliverDTO(
    var expressNo: String? = null,
    var expressType: Int? = null,
    var kid: Long? = null,
    var expressCode: String? = null,
    var content: String? = null,
    var orderDetailId: String? = null
)
