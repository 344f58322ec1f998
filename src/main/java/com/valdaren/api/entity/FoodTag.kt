/*
 * Holds one food tag record: a tag name, a nutrient id, sort fields, integer flags and
 * create/update audit fields.
 */
package com.valdaren.api.entity


/**
 * All fields are nullable and default to null, so any subset can be set.
 */
data class FoodTag(
    var createUserId: Long? = null,
    var useFlag: Int? = null,
    var sortType: Int? = null,
    var lastUpdateDate: String? = null,
    var lastUpdateUserId: Long? = null,
    var nutrientKid: Long? = null,
    var kid: Long? = null,
    var sortRatio: Int? = null,
    var delFlag: Int? = null,
    var tagName: String? = null,
    var createDate: String? = null
)
