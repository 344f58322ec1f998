/*
 * Renders the "today" row as a vertical RecyclerView nested inside the outer list. Each bind sets
 * a new TodayInnerAdapter and a vertical layout manager, then fills the adapter with three empty
 * strings. The inner list therefore shows three rows, separated by 1dp dividers in a fixed color,
 * with a divider after the last row as well. Inner rows differ only in their top padding.
 */
package com.valdaren.discover.ui.adapter.carefullchosenadapter

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.valdaren.discover.R
import com.valdaren.discover.model.TempData
import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_core.common.extensions.verticalLinearLayoutManager
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.rv_item_decoration.HorizontalItemDecoration

/**
 * <pre>
 *
 *          功能描述：====================精选====================
 *
 * </pre>
 */
class TodayItemProvider : BaseItemProvider<TempData, BaseViewHolder>() {
    override fun viewType(): Int = CarefullyChosenViewType.TYPE_TODAY.type

    override fun layout(): Int {
        return R.layout.discover_today_item
    }

    override fun convert(helper: BaseViewHolder, data: TempData, position: Int) {
        val view = helper.getView<RecyclerView>(R.id.dis_to_it_rv)
        val innerAdapter = TodayInnerAdapter()
        view.layoutManager = mContext.verticalLinearLayoutManager()
        view.adapter = innerAdapter
        // The count check stops a recycled view from gaining a second divider decoration each time
        // it is rebound.
        if (view.itemDecorationCount == 0) view.addItemDecoration(HorizontalItemDecoration.Builder(mContext).color(mContext.findColor(R.color.COLOR_E4E4E4)).showLastDivider().size(1.dp2px()).build())
        // The inner list does not take part in nested scrolling with the outer list.
        view.isNestedScrollingEnabled = false
        // The three empty strings only fix the row count at three, because the inner convert never
        // reads its item.
        innerAdapter.setNewData(arrayListOf("", "", ""))
    }


    inner class TodayInnerAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.discover_today_item_rv_item) {
        override fun convert(helper: BaseViewHolder, item: String) {
            val itemView = helper.itemView
            // With rows at layout positions 0, 1 and 2, row 0 gets 20dp top padding and rows 1 and
            // 2 get 24dp. Every row gets 24dp bottom padding.
            if (helper.layoutPosition == 0) {
                itemView.setPadding(0, 20.dp2px(), 0, 24.dp2px())
            } else itemView.setPadding(0, 24.dp2px(), 0, 24.dp2px())
        }
    }
}
