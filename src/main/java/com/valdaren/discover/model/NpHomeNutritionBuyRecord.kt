/*
 * Holds one purchase record: whether bought, its validity, and its time range.
 */
package com.valdaren.discover.model

data class NpHomeNutritionBuyRecord(

    var beginTime: String? = "",
    var bought: Boolean? = false,
    var endTime: String? = "",
    var valid: Boolean? = false
)
