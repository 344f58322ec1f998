package com.valdaren.shopping.category

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Child row of a CategoryHeader in the expandable category list.
 */
class CategoryItem(val name: String) : MultiItemEntity {
    override fun getItemType(): Int {
        // Item type 2: every row that is not a header (type 1).
        return 2
    }
}
