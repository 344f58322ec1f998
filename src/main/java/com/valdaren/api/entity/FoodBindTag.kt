/*
 * Ties a food record to a tag through foodKid and tagKid, with audit dates kept as strings and
 * integer flags; all properties are nullable and default to null.
 */
package com.valdaren.api.entity

data class FoodBindTag (
        var createUserId: Long? = null,
        var foodName: String? = null,
        var useFlag: Int? = null,
        var tagKid: Long? = null,
        var lastUpdateDate: String? = null,
        var lastUpdateUserId: Long? = null,
        var kid: Long? = null,
        var foodKid: Long? = null,
        var delFlag: Int? = null,
        var normalValue: String? = null,
        var createDate: String? = null
)
