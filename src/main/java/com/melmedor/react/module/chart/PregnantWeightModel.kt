/*
 * Groups pregnancy weight chart data: standard high and low bands, real weight and BMI points as
 * IncWeight lists, plus day values and a status.
 */
package com.melmedor.react.module.chart

data class PregnantWeightModel(
    var cueMessage: String? = null,
    var gestationDays: Int? = null,
    var incWeightStandardHighList: List<IncWeight>? = null,
    var incWeightStandardLowList: List<IncWeight>? = null,
    var lastWeightStatus: Int? = null,
    var preProductionDay: String? = null,
    var realWeightList: List<IncWeight>? = null,
    var bmiList: List<IncWeight>? = null,
    var childbearingDay: String? = null,
    var afterChildbirthDay: Int? = null
)
