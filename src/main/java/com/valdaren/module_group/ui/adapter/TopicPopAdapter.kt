/*
 * Binds topic type names to popup rows and shows the row icon only for the row at adapter position
 * 0, hiding it on every other row.
 */
package com.valdaren.module_group.ui.adapter

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valdaren.module_group.R
import com.valdaren.module_group.model.TopicTypeInfo

class TopicPopAdapter : BaseQuickAdapter<TopicTypeInfo, BaseViewHolder>(R.layout.item_topic_pop, null) {
    override fun convert(helper: BaseViewHolder, item: TopicTypeInfo) {
        helper.setText(R.id.topic_pop_tv, item.name)
        val iv = helper.getView<ImageView>(R.id.topic_pop_iv)
        iv.visibility = if (helper.adapterPosition == 0) View.VISIBLE else View.GONE
    }
}
