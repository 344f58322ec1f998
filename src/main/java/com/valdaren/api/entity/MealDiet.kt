/*
 * Holds a named diet's weight, quality with its unit, owner type, sort order and DietComp list.
 */
package com.valdaren.api.entity

data class MealDiet(
    var ownerType: Int? = null,
    var qualityUnit: String? = null,
    var dietComps: List<DietComp>? = null,
    var dailyKid: Long? = null,
    var recipeKid: Long? = null,
    var dietName: String? = null,
    var sort: Int? = null,
    var dietWeight: Double? = null,
    var quality: Double? = null
)
