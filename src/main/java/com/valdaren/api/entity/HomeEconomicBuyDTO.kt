package com.valdaren.api.entity

/**
 * desc：请求参数
 */
data class HomeEconomicBuyDTO(
    var amount: Int? = null,
    var consultationRecordId: Long? = null,
    var payChannel: Int? = null,
    var commodityId: Long? = null,
    var commodityType: Int? = null
)
