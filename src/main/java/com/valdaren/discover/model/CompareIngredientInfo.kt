/*
 * Mutable data class holding ids, a food name, quality, unit and create/update audit fields, each
 * defaulting to zero or an empty string.
 */
package com.valdaren.discover.model

/**
 * Every parameter has a default, so it can be built with no arguments; dates and quality stay
 * strings, leaving any parsing or ordering to callers.
 */
data class CompareIngredientInfo(var cookingKid: Long = 0,
                                 var createDate: String = "",
                                 var createUserId: Long = 0,
                                 var foodKid: Long = 0,
                                 var foodName: String = "",
                                 var id: Long = 0,
                                 var kid: Long = 0,
                                 var lastUpdateDate: String = "",
                                 var lastUpdateUserId: Long = 0,
                                 var quality: String = "",
                                 var unit: String = ""
)
