/*
 * Holds one recipe component: its food reference, value and unit pairs, percent, deletion flag and
 * audit fields.
 */
package com.valdaren.api.entity

/**
 * All properties are nullable and default to null, so an instance can be created with no
 * arguments.
 */
data class UserRecipesComp(
    var createUserId: Long? = null,
    var normalUnit: String? = null,
    var lastUpdateDate: String? = null,
    var lastUpdateUserId: Long? = null,
    var kid: Long? = null,
    var calcdValue: Long? = null,
    var delFlag: Int? = null,
    var normalValue: Double? = null,
    var percent: Double? = null,
    var calcdUnit: String? = null,
    var foodName: String? = null,
    var foodKid: Long? = null,
    var foodNameSpecial: String? = null,
    var recipesKid: Long? = null,
    var createDate: String? = null
)
