/*
 * Binds a hot-topic row, writing the topic title (or an empty string when it is null) and its view
 * count as text.
 */
package com.valdaren.module_group.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valdaren.module_group.R
import com.valdaren.module_group.model.HomeTopicEntity

/**
 * @Description  首页热门话题
 */
class HomeHotTopicAdapter : BaseQuickAdapter<HomeTopicEntity, BaseViewHolder>(R.layout.item_home_hot_topic) {
    override fun convert(helper: BaseViewHolder, item: HomeTopicEntity) {
        helper.setText(R.id.home_hot_topic_tv_title, item.title ?: "")
        // The views value is shown as its plain decimal text, so 1200 appears as 1200 with no
        // formatting.
        helper.setText(R.id.home_hot_topic_tv_num, item.views.toString())
    }
}
