/*
 * Holds a food's name, unit and quality as text, with kid, cookingKid and foodKid ids and creation
 * and update user ids and dates. Dates are stored as strings, and every property defaults to null.
 */
package com.valdaren.api.entity

data class CookingComp constructor(
        var createUserId: Long? = null,
        var foodName: String? = null,
        var unit: String? = null,
        var lastUpdateDate: String? = null,
        var lastUpdateUserId: Long? = null,
        var cookingKid: Long? = null,
        var kid: Long? = null,
        var foodKid: Long? = null,
        var createDate: String? = null,
        var quality: String? = null
)
