package com.valdaren.api.entity

/**
 *
 * @description  喝水信息
 */
data class DailyWater(
        var createUserId: Long? = null,
        var markDate: String? = null,
        var lastUpdateDate: String? = null,
        var lastUpdateUserId: Long? = null,
        var kid: Long? = null,
        var memberKid: Long? = null,
        var capacity: Long? = null,
        var createDate: String? = null
)
