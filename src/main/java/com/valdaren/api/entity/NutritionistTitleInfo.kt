/*
 * Holds one nutritionist title record with creation and update audit fields, where dates are plain
 * strings and flags are nullable Ints, all defaulting to null.
 */
package com.valdaren.api.entity

data class NutritionistTitleInfo(
        var createUserId: Long? = null,
        var lastUpdateDate: String? = null,
        var lastUpdateUserId: Long? = null,
        var kid: Long? = null,
        var shelveFlag: Int? = null,
        var sort: Int? = null,
        var delFlag: Int? = null,
        var title: String? = null,
        var createDate: String? = null
)
