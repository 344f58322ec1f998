/*
 * One component inside a diet: a food's id, name, special name, weight, percent, unit and optional
 * units, each nullable.
 */
package com.valdaren.api.entity

data class DietComp(
    var optionalUnits: List<OptionalUnit>? = null,
    var foodName: String? = null,
    var unit: String? = null,
    var foodKid: Long? = null,
    var foodNameSpecial: String? = null,
    var weight: Double? = null,
    var percent: Double? = null
)
