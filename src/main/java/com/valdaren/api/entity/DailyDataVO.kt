/*
 * Bundles calorie, blood-sugar, step, water, intake and body-data objects with three Boolean flags
 * and an Int type in one mutable holder.
 */
package com.valdaren.api.entity

/**
 * All ten properties default to null, so a no-argument instance can be filled field by field.
 */
data class DailyDataVO(
    var dailyReport: Boolean? = null,
    var kcal: DailyKcalVO? = null,
    var bloodSugar: DailyBloodSugar? = null,
    var display: Boolean? = null,
    var dailyBodyData: MutableList<BodyDataVo>? = null,
    var intakeNutrition: DailyIntakeNutritionVO? = null,
    var step: DailyStepVO? = null,
    var type: Int? = null,
    var diabetes: Boolean? = null,
    var water: DailyWaterVO? = null
)
