/*
 * Mutable holder for one diet entry of a user; every property is nullable and defaults to null, so
 * any subset may be set.
 */
package com.valdaren.api.entity

data class UserDietInfo(
    var qualityUnit: String? = null,
    var dietComps: List<DietComp>? = null,
    var userDietCompList: List<UserDietComp>? = null,
    var recipeKid: Long? = null,
    var dietName: String? = null,
    var sort: Int? = null,
    var dietWeight: Double? = null,
    var quality: Double? = null
)
