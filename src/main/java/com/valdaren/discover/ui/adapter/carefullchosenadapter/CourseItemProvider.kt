/*
 * Renders the course section row as a horizontal strip nested in the outer list. It builds a new
 * inner adapter on each bind with three empty strings as items, and the inner adapter leaves its
 * cells as inflated.
 */
package com.valdaren.discover.ui.adapter.carefullchosenadapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.valdaren.discover.R
import com.valdaren.discover.model.TempData
import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_core.common.extensions.horizontalLinearLayoutManager
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.rv_item_decoration.VerticalItemDecoration

class CourseItemProvider : BaseItemProvider<TempData, BaseViewHolder>() {

    override fun viewType(): Int = CarefullyChosenViewType.TYPE_COURSE.type

    override fun layout(): Int = R.layout.discover_high_quality_course_item

    override fun convert(helper: BaseViewHolder, data: TempData, position: Int) {
        val rv: RecyclerView = helper.getView(R.id.dis_hi_qu_it_rv)
        val factor: TempData = data
        // A new adapter is made and attached on every bind, so any earlier state in the strip is
        // replaced.
        val adapter = CourseInnerAdapter()
        factor.let {
            rv.layoutManager = mContext.horizontalLinearLayoutManager()
            rv.adapter = adapter
            val itemDecoration = VerticalItemDecoration.Builder(mContext)
            // Checking the count first means a recycled row keeps a single white 11dp divider
            // between cards instead of adding one more on each bind.
            if (rv.itemDecorationCount == 0) rv.addItemDecoration(
                itemDecoration.color(mContext.findColor(R.color.white))
                    .size(11.dp2px()).build()
            )
        }

        // Three placeholder strings give three cards.
        adapter.setNewData(arrayListOf("", "", ""))

    }


    inner class CourseInnerAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.discover_high_quality_course_item_rv_item) {
        override fun convert(helper: BaseViewHolder, item: String) {
        }

    }

}
