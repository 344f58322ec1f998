/*
 * Reports a submission result whose order ids and order numbers are lists, so one submission can
 * return several orders; every field defaults to null.
 */
package com.valdaren.api.entity

data class OrderSubmitVO(var allTotalAmount: Long? = null, // 订单总金额(包含运费金额)（分）
                         var payAmount: Long? = null, // 实付金额（分）
                         var allExpressAmount: Long? = null, // 总运费金额（分）
                         var placeTime: String? = null, // 下单时间
                         var orderIdList: List<Long>? = null, // 订单id
                         var payTimeoutSeconds: Long? = null, // 支付剩余失效时间（秒）
                         var orderNoList: List<String>? = null // 订单号
)
