/*
 * Pairs a Diet with an image URL; either field may be null.
 */
package com.valdaren.api.entity

data class DietForm(
    var imageUrl: String? = null,
    var diet: Diet? = null
)
