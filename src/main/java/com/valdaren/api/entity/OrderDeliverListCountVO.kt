/*
 * Mutable holder of four order counts, each nullable and null until set.
 */
package com.valdaren.api.entity

data class OrderDeliverListCountVO(
    // 经营总单数
    var total: Int? = null,
    // 已发货单数
    var shipped: Int? = null,
    // 已完结单数
    var end: Int? = null,
    // 已到店单数
    var received: Int? = null
)
