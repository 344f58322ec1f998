package com.valdaren.api.entity

// 日报的关注收藏
data class DailyReportCollect(
        var createUserId: Long? = null,
        var lastUpdateDate: String? = null,
        var lastUpdateUserId: Long? = null,
        var kid: Long? = null,
        var description: String? = null,
        var classifyCode: String? = null,
        var delFlag: Int? = null,
        var markerDate: String? = null,
        var memberKid: Long? = null,
        var modifyCount: Int? = null,
        var classifyName: String? = null,
        var createDate: String? = null
)
