/*
 * Wraps a category together with its child categories so they can be listed as one group.
 */
package com.valdaren.shopping.category

import com.valdaren.database.entity.CategoryInfo

class CategoryGroup : CategoryInfo {

    var subCats = ArrayList<CategoryInfo>()

    constructor() : super()
    /**
     * Copies the seven category fields by hand, and subCats starts empty.
     */
    constructor(cat: CategoryInfo) : super() {
        this.categoryName = cat.categoryName
        this.icon = cat.icon
        this.kid = cat.kid
        this.labelKid = cat.labelKid
        this.labelName = cat.labelName
        this.parentKid = cat.parentKid
        this.sortNum = cat.sortNum
    }

    fun addSubCat(cat: CategoryInfo) {
        subCats.add(cat)
    }
}
