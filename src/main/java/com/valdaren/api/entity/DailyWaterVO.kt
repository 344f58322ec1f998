package com.valdaren.api.entity

/**
 *
 * @description  （喝水VO）
 */
data class DailyWaterVO(
        var markDate: String? = null,
        var kid: Long? = null,
        var capacity: Long? = null
)
