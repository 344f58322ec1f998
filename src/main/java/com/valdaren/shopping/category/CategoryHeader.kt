/*
 * Top-level expandable list row that holds a category name and its CategoryItem children.
 */
package com.valdaren.shopping.category

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity

class CategoryHeader(val catName: String) : AbstractExpandableItem<CategoryItem>(),
    MultiItemEntity {
    /**
     * Header rows report item type 1 and expansion level 0.
     */
    override fun getItemType(): Int {
        return 1
    }

    override fun getLevel(): Int {
        return 0
    }
}
