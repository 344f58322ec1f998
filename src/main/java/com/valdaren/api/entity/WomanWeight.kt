package com.valdaren.api.entity

/**
 * 体重实体
 */
data class WomanWeight(

        var createUserId: Long? = null,
        var womanTid: Long? = null,
        var lastUpdateDate: String? = null,
        var lastUpdateUserId: Long? = null,
        var dataType: Int? = null,
        var kid: Long? = null,
        var weighDay: String? = null,
        var weight: Double? = null,
        var createDate: String? = null
)
