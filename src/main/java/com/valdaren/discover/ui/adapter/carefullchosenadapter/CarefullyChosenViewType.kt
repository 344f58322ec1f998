/*
 * Pairs each section's view-type number with a label that the item providers match on.
 */
package com.valdaren.discover.ui.adapter.carefullchosenadapter

enum class CarefullyChosenViewType(val type: Int, val desc: String) {
    TYPE_TODAY(1, "TODAY"),
    TYPE_COURSE(2, "精品课程"),
    TYPE_INGREDIENT(3, "甄选食材"),
    TYPE_COOK(4, "烹饪食谱")
}
