/*
 * Renders the cook section row as a two-column grid nested in the outer list. It builds a new
 * inner adapter on each bind and fills it with four empty items, and the inner adapter binds
 * nothing to its cells.
 */
package com.valdaren.discover.ui.adapter.carefullchosenadapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.valdaren.discover.R
import com.valdaren.discover.model.TempData
import com.valdaren.module_core.common.extensions.gridLayoutManager
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.rv_item_decoration.GridOffsetsItemDecoration

class CookItemProvider : BaseItemProvider<TempData, BaseViewHolder>() {

    override fun viewType(): Int = CarefullyChosenViewType.TYPE_COOK.type

    override fun layout(): Int = R.layout.discover_cook_item

    override fun convert(helper: BaseViewHolder, data: TempData, position: Int) {
        val rv: RecyclerView = helper.getView(R.id.dis_co_it_rv)
        val factor: TempData = data
        val adapter = CookAdapter()
        factor.let {
            // Layout manager and adapter are set again on every bind.
            rv.layoutManager = mContext.gridLayoutManager(2)
            rv.adapter = adapter
            val itemDecoration = GridOffsetsItemDecoration(1)
            itemDecoration.setVerticalItemOffsets(18.dp2px())
            itemDecoration.setHorizontalItemOffsets(9.dp2px())
            itemDecoration.setOffsetEdge(false)
            itemDecoration.setOffsetLast(true)
            // The decoration count check keeps recycled rows from stacking offsets: 18dp vertical
            // and 9dp horizontal, with no outer edge offset and with the last row offset. Nested
            // scrolling is off so that the outer list does the scrolling.
            if (rv.itemDecorationCount == 0) rv.addItemDecoration(itemDecoration)
            rv.isNestedScrollingEnabled = false
        }

        // Four empty TempData make two grid rows.
        adapter.setNewData(arrayListOf(TempData(), TempData(), TempData(), TempData()))

    }

    /**
     * Inflates each grid cell and leaves it unchanged.
     */
    inner class CookAdapter : BaseQuickAdapter<TempData, BaseViewHolder>(R.layout.discover_cook_item_rv_item) {
        override fun convert(helper: BaseViewHolder, item: TempData) {
        }

    }
}
