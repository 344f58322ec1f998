/*
 * Mutable data class holding an examination meal's fields and item list; every property defaults
 * to null, so an empty instance can be built and filled in later.
 */
package com.valdaren.api.entity

data class HealthExaminationMealVO (
    var gender: Int? = null,
    var hospitalId: Int? = null,
    var marriageId: Int? = null,
    var price: Int? = null,
    var mealType: Int? = null,
    var description: String? = null,
    var mealName: String? = null,
    var items: List<HealthExaminationMealItem>? = null,
    var tags: String? = null
)
