/*
 * Carries one food's name, id and description together with a list of CompPartVO entries; every
 * field is nullable and defaults to null.
 */
package com.valdaren.api.entity

data class FoodCompPartVO(
        /**
         * 食物名称
         */
        var foodName:String? = null,
        /**
         * 成分部位
         */
        var compPartVOList: List<CompPartVO>? = null,
        /**
         * 食物id
         */
        var foodKid : Long?= null,
        /**
         * 描述
         */
        var description: String? = null
)
