/*
 * Pairs the nutrition habit list with the diet habit list; either may be null.
 */
package com.valdaren.api.entity

data class SettingNutritionVO(

    /**
     * 营养习惯
     */
    var nutritious: List<NutritionVO>? = null,

    /**
     * 饮食习惯
     */
    var diets: List<DietVO>? = null
)
