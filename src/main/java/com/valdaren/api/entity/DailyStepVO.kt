package com.valdaren.api.entity

/**
 *
 * @description  每日走步
 */
data class DailyStepVO(
        var markDate: String? = null,
        var kid: Long? = null,
        var steps: Long? = null
)
