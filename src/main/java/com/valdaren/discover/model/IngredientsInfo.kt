/*
 * Describes one section of an ingredient detail list and maps its type string to an integer view
 * code for a multi-item adapter.
 */
package com.valdaren.discover.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class IngredientsInfo(
        var type: String = "",
        var title: String = "",
        var content: String = "",
        var nutritionList: List<NutritionalEntity>? = null,
        var cookingList: List<CookingEntity>? = null,
        var shopList: List<ShopInfo>? = null
) : MultiItemEntity {

    override fun getItemType(): Int {
        // Any unmatched type, including the empty default, falls back to TEXT, so "shop" gives 3
        // and "video" gives 0.
        return when(type) {
            "text" ->  TEXT
            "nutritional" -> NUTRITIONAL
            "cooking" -> COOKING
            "shop" -> SHOP
            else -> TEXT
        }

    }
}


/**
 * Top-level view codes returned by getItemType.
 */
const val TEXT = 0
const val NUTRITIONAL = 1
const val COOKING = 2
const val SHOP = 3
