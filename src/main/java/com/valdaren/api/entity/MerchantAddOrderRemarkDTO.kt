/*
 * Carries an order's primary key and a remark for that order.
 */
package com.valdaren.api.entity

data class MerchantAddOrderRemarkDTO(
        /**
         * 订单主键
         */
        var orderKid: Long? = null,
        /**
         * 备注信息
         */
        var remark: String? = null
)
