package com.valdaren.api.entity

/**
 * 每日血糖 dto
 */
data class DailyBloodSugarDTO(
    /**
     * 餐后血糖
     */
    var afterMeal:  Double? = null,
    /**
     * 标记日期
     */
    var markDate:  String? = null,
    /**
     * 餐前血糖
     */
    var beforeMeal:  Double? = null)
