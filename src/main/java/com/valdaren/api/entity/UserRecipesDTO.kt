/*
 * Carries a recipe's kid and name with its list of UserRecipesCompDTO components.
 */
package com.valdaren.api.entity

data class UserRecipesDTO(
    /**
     * name : 名字
     */
    var comp: List<UserRecipesCompDTO>? = null,
    var kid: Long? = null,
    var name: String? = null
)
