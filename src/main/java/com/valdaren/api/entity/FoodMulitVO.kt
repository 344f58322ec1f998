/*
 * Wraps one nullable List<Long>, foodKids, which defaults to null.
 */
package com.valdaren.api.entity

data class FoodMulitVO(
        var foodKids: List<Long>? = null
)
