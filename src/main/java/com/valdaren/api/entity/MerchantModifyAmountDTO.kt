package com.valdaren.api.entity

/**
 *实体 - 运费/售价
 *
 */
data class MerchantModifyAmountDTO(
        /** 运费 */
        var expressModifyAmount: Long? = null,
        /** 订单id */
        var orderKid: Long? = null
)
