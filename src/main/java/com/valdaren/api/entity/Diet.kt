/*
 * A mutable diet record with a name, sort value, weight, quality and its unit, recipe id and
 * component list, all nullable and null by default.
 */
package com.valdaren.api.entity

data class Diet(
    var qualityUnit: String? = null,
    var dietComps: List<DietComp>? = null,
    var recipeKid: Long? = null,
    var dietName: String? = null,
    var sort: Int? = null,
    var dietWeight: Double? = null,
    var quality: Double? = null
)
