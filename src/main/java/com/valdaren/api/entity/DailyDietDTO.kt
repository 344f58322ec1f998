/*
 * Carries one diet entry: food and recipe ids, two amounts each paired with a unit string, a
 * markDate string and a component list.
 */
package com.valdaren.api.entity

/**
 * Every field is nullable with a null default; quality is a Double while normalValue is a Long, so
 * only quality can hold fractions.
 */
data class DailyDietDTO(
    var ownerType: Int? = null,
    var qualityUnit: String? = null,
    var dietComps: MutableList<DietComp>? = null,
    var markDate: String? = null,
    var normalUnit: String? = null,
    var foodId: Long? = null,
    var kid: Long? = null,
    var dietType: Int? = null,
    var dietName: String? = null,
    var normalValue: Long? = null,
    var quality: Double? = null,
    var recipesId: Long? = null
)
