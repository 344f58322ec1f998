/*
 * Binds FoodsChildItem entries to the child-list row layout, showing only each item's chName in
 * tv_title_name. No listeners are set here.
 */
package com.valdaren.discover.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valdaren.discover.R
import com.valdaren.discover.model.FoodsChildItem

/***
 ************@Description 食材列表二级列表适配器
 ************
 *******************/
class FoodsAdapter : BaseQuickAdapter<FoodsChildItem, BaseViewHolder>(R.layout.item_foods_info_child_list) {
    override fun convert(helper: BaseViewHolder, item: FoodsChildItem) {
        helper.setText(R.id.tv_title_name, item.chName)
    }
}
