package com.valdaren.api.entity

// 运动信息
data class DailySportDTO(
        var kcal: Double? = null,
        var markDate: String? = null,
        var sportsEvents: String? = null, // 事件
        var kid: Long? = null,
        var description: String? = null,
        var runTime: Long? = null,
        var memberKid: Long? = null
)
