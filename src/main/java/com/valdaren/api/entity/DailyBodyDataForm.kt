package com.valdaren.api.entity

/**
 * 每日身体数据实体form表单
 */
data class DailyBodyDataForm(

    var date: String? = null,

    var bodyDates: MutableList<BodyData>? = null

)
