/*
 * Groups food detail entries under one meal number, and either field may be null.
 */
package com.valdaren.api.entity

data class EvaluateDietPlanDetailVO(
    /** 餐次 */
    var mealTimes: Int? = null,
    /** 食物详情列表 */
    var foodList:List<EvaluateDietPlanDetail>? = null)
