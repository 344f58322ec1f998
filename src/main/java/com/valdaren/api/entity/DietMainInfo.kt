/*
 * Holds nullable alcohol, carbohydrate, protein, fat and calorie values; nothing here computes
 * them.
 */
package com.valdaren.api.entity

data class DietMainInfo(
    var alcohol: Double? = null,
    var carbohydrates: Double? = null,
    var protein: Double? = null,
    var fat: Double? = null,
    var calories: Double? = null
)
