/*
 * Carries a pregnancy weight-gain summary: gestation days, due date, last weight status, BMI and
 * two messages.
 */
package com.valdaren.api.entity

/**
 * All six properties are nullable with null defaults, and the due date stays an unparsed String.
 */
data class IncreaseWeightCurveVO(

        /**
         * 提示语
         */
        var cueMessage: String? = null,

        /**
         * 怀孕天数
         */
        var gestationDays: Int? = null,

        /**
         * BMI提示语
         */
        var bmiMessage: String? = null,

        /**
         * 预产期时间
         */
        var preProductionDay: String? = null,

        /**
         * 体重状态
         */
        var lastWeightStatus: Int? = null,

        var bmi: Double? = null
)
