package com.valdaren.api.entity

//会员获取记录表
data class TableNutritionVipRecordDTO(
        var recordName: String? = null,
        var buyTime: String? = null,
        var validTime: Int? = null,
        var userId: Long? = null,
        var timeUnit: String? = null
)
