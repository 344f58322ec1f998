/*
 * Holds seven nullable DietMainInfo values, one per meal or sports property, each defaulting to
 * null.
 */
package com.valdaren.api.entity

data class DailyKcalVO(
    var lunchPlus: DietMainInfo?=null,
    var breakfastPlus: DietMainInfo?=null,
    var lunch: DietMainInfo?=null,
    var sports: DietMainInfo?=null,
    var dinnerPlus: DietMainInfo?=null,
    var breakfast: DietMainInfo?=null,
    var dinner: DietMainInfo?=null
)
