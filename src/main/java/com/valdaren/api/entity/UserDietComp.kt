/*
 * Holds one food item of a user's diet with its names, weight, unit, percent and optional units.
 */
package com.valdaren.api.entity

/**
 * Every property is nullable and defaults to null, so partial entries are allowed.
 */
data class UserDietComp(
    var optionalUnits: List<OptionalUnit>? = null,
    /**
     * 食物名称
     */
    var foodName: String? = null,
    /**
     * 单位
     */
    var unit: String? = null,
    /**
     * kid
     */
    var kid: Long? = null,
    /**
     * 食物kid
     */
    var foodKid: Long? = null,
    /**
     * 食物别名
     */
    var foodNameSpecial: String? = null,
    /**
     * 重量
     */
    var weight: Double? = null,
    var percent: Double? = null
)
