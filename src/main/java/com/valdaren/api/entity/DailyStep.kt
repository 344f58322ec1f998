package com.valdaren.api.entity

/**
 *
 * @description  步数信息
 */
data class DailyStep(
        var createUserId: Long? = null,
        var markDate: String? = null,
        var lastUpdateDate: String? = null,
        var lastUpdateUserId: Long? = null,
        var kid: Long? = null,
        var memberKid: Long? = null,
        var steps: Long? = null,
        var createDate: String? = null
)
