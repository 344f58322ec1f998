/*
 * Binds a top-level news row that shows only the title, source and comment count, and opens the
 * NewsDetailScreen page with the item's kid when it is tapped.
 */
package com.valdaren.discover.ui.adapter.newsadapter

import android.os.Bundle
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.valdaren.discover.R
import com.valdaren.discover.model.NewsEntity
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.utils.extensions.dp2px

class TopLevelProvider : BaseItemProvider<NewsEntity, BaseViewHolder>() {
    override fun viewType(): Int {
        return NewsViewType.TYPE_TOP.type
    }

    override fun layout(): Int {
        return R.layout.news_top_level_item
    }

    override fun convert(helper: BaseViewHolder, data: NewsEntity, position: Int) {
        // The padding is set on every bind: 16 dp on the sides and 27 dp at the top and bottom,
        // converted to pixels by dp2px.
        helper.itemView.setPadding(16.dp2px(), 27.dp2px(), 16.dp2px(), 27.dp2px())
        helper.setText(R.id.news_top_level_tv_title, data.title)
        helper.setText(R.id.news_top_level_tv_source, data.source)
        // A missing statisticResult or count leaves only the fixed suffix.
        helper.setText(R.id.news_top_level_tv_comments, "${data.statisticResult?.commentCount ?: ""}评论")
    }

    override fun onClick(helper: BaseViewHolder, data: NewsEntity, position: Int) {
        val bundle = Bundle()
        bundle.putString("kid", data.kid.toString())
        RNUtil.openRNPage(mContext, "NewsDetailScreen", bundle)
    }
}
