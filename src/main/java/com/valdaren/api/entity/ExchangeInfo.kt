package com.valdaren.api.entity

/**
 * 兑换码对应的兑换信息 实体
 */
data class ExchangeInfo(
        var createUserId: Long? = null,
        var lastUpdateDate: String? = null,
        var lastUpdateUserId: Long? = null,
        var kid: Long? = null,
        var exchange: String? = null,
        var delFlag: Int? = null,
        var createDate: String? = null,
        var exchangeDescribe: String? = null
)
