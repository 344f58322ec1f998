/*
 * Carries the same diet and image URL as DietForm, plus a nullable tableNutritionFee.
 */
package com.valdaren.api.entity

data class DietFormVO(
    var imageUrl: String? = null,
    var diet: Diet? = null,
    var tableNutritionFee: Double? = null
)
