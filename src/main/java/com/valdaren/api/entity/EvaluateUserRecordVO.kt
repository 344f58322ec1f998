package com.valdaren.api.entity

/**
 * 用户评测历史
 */
data class EvaluateUserRecordVO(
        var invalidList: List<EvaluateVipRecord>? = null,
        var validList: List<EvaluateVipRecord>? = null)
