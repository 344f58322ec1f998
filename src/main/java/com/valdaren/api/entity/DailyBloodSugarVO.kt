package com.valdaren.api.entity

/**
 *
 * description血糖情况
 */
data class DailyBloodSugarVO(

    /**
     * 餐后血糖
     */
    var afterMeal: Double? = null,

    /**
     * 时间
     */
    var markDate: String? = null,

    /**
     * 餐前血糖
     */
    var beforeMeal: Double? = null
)
