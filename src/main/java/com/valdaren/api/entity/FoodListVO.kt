/*
 * Holds a five-field food summary; each field is nullable, defaulting to null.
 */
package com.valdaren.api.entity

data class FoodListVO(
        var noSuit: String? = null,
        var firstSpell: String? = null,
        var kid: Long? = null,
        var suit: String? = null,
        var chName: String? = null
)
