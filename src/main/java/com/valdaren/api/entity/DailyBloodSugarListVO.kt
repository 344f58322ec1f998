package com.valdaren.api.entity

/**
 * 每日血糖列表
 */
data class DailyBloodSugarListVO(
    var beforeMax:  Double? = null,
    var afterMin:  Double? = null,
    var beforeMin:  Double? = null,
    var afterMax:  Double? = null,
    var list:  MutableList<DailyBloodSugarVO>? = null)
