/*
 * Holds an optional kid and name, both null unless set.
 */
package com.valdaren.api.entity

data class DefaultNutritionDTO(
        var kid: Long? = null,
        var name: String? = null
)
