package com.valdaren.api.entity

/**
 * 孕期｜产后
 */
data class WeightCurveChVO(
    var childbearingDay //预产期(孕期)
            : String? = null,
    var afterChildbirthDay //产后
            : Int? = null
)
