/*
 * Carries an order's two prices, remaining and total free time, diet count and user id; every
 * field defaults to null.
 */
package com.valdaren.api.entity

data class BookInfoVO(
    var memberPrice: Double? = null, //会员单独价格
    var remainFreeTime: Int? = null, //剩余免费时间
    var price: Long? = null, //原价
    var kid: Long? = null, //订单KID
    var dietCount: Int? = null,
    var userId: Long? = null,
    var orderName: String? = null, //订单名称
    var totalFreeTime: Int? = null //总共免费时间
)
