/*
 * Builds a mixed list in which each TempData picks its row layout through its viewType. Each type
 * is served by an item provider registered here.
 */
package com.valdaren.discover.ui.adapter.carefullchosenadapter

import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter
import com.valdaren.discover.model.TempData
import com.valdaren.discover.ui.fragment.CarefullyChosenFragment

class CarefullyChosenMultiAdapter(
    var mOwnerFragment: CarefullyChosenFragment? = null
) : MultipleItemRvAdapter<TempData, BaseViewHolder>(null) {
    /**
     * registerItemProvider runs from here, so the owner fragment given to IngredientsItemProvider
     * is the one passed to the constructor. Setting the fragment later does not reach that
     * provider.
     */
    init {
        finishInitialize()
    }

    override fun registerItemProvider() {
        mProviderDelegate.registerProvider(TodayItemProvider())
        mProviderDelegate.registerProvider(CourseItemProvider())
        mProviderDelegate.registerProvider(IngredientsItemProvider(mOwnerFragment))
        mProviderDelegate.registerProvider(CookItemProvider())
    }

    /**
     * The value must equal a registered provider's viewType(), for example 4 for cook rows.
     */
    override fun getViewType(t: TempData): Int {
        return t.viewType
    }

}
