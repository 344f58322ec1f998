/*
 * Shows foods grouped under a catalog letter. Each outer row shows the group's firstSpell heading
 * and a nested vertical list of its foods, bound by a fresh FoodsChildAdapter every time the row
 * is bound. Tapping a food opens IngredientsInfoActivity with that food's kid.
 */
package com.valdaren.discover.ui.adapter

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valdaren.discover.R
import com.valdaren.discover.model.FoodsChildItem
import com.valdaren.discover.model.FoodsItem
import com.valdaren.discover.ui.activity.IngredientsInfoActivity
import com.valdaren.module_core.common.extensions.Internals
import com.valdaren.module_core.common.extensions.verticalLinearLayoutManager
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.rv_item_decoration.HorizontalItemDecoration

class FoodsAdapter1 : BaseQuickAdapter<FoodsItem, BaseViewHolder>(R.layout.item_foods_info_list) {
    override fun convert(helper: BaseViewHolder, item: FoodsItem) {
        helper.getView<TextView>(R.id.catalog).text = item.firstSpell
        val rv_child = helper.getView<RecyclerView>(R.id.rv_child)
        val childAdapter = FoodsChildAdapter()
        rv_child.layoutManager = mContext.verticalLinearLayoutManager()
        // Recycled rows keep their decorations, so the 1dp divider is only added to a list that
        // has none; otherwise dividers would stack on every rebind.
        if (rv_child.itemDecorationCount == 0) {
            rv_child.addItemDecoration(HorizontalItemDecoration.Builder(mContext).size(dp2px(1))
                    .margin(dp2px(16), dp2px(20))
                    .color(mContext.resources.getColor(R.color.COLOR_E4E4E4)).build())
        }
        rv_child.adapter = childAdapter
        // With nested scrolling off, the inner list leaves scroll gestures to the outer list.
        rv_child.isNestedScrollingEnabled = false
        childAdapter.setNewData(item.foodListVOS)
        // The position indexes the child adapter's own data, not the outer group list, and its kid
        // is passed under the "kid" key.
        childAdapter.setOnItemClickListener { _, _, position ->
            Internals.internalStartActivity(mContext, IngredientsInfoActivity::class.java,
                    arrayOf("kid" to childAdapter.data[position].kid))
        }
    }

    class FoodsChildAdapter : BaseQuickAdapter<FoodsChildItem, BaseViewHolder>(R.layout.item_foods_info_child_list) {
        override fun convert(helper: BaseViewHolder, item: FoodsChildItem) {
            helper.setText(R.id.tv_title_name, item.chName)
        }
    }
}
