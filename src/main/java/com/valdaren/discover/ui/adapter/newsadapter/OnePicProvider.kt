/*
 * Binds a news item with a single picture into its row and opens the NewsDetailScreen page through
 * RNUtil when the row is tapped. The adapter chooses this provider by the value from viewType,
 * inflates layout, then calls convert on each bind and onClick on each tap.
 */
package com.valdaren.discover.ui.adapter.newsadapter

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.facebook.drawee.view.SimpleDraweeView
import com.valdaren.discover.R
import com.valdaren.discover.common.utils.getFriendlyTimeSpanByNow
import com.valdaren.discover.common.utils.toWebp
import com.valdaren.discover.model.NewsEntity
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

class OnePicProvider : BaseItemProvider<NewsEntity, BaseViewHolder>() {
    override fun viewType(): Int {
        return NewsViewType.TYPE_WITH_ONE_PIC.type
    }

    override fun layout(): Int {
        return R.layout.news_one_pic_item
    }

    override fun convert(helper: BaseViewHolder, data: NewsEntity, position: Int) {
        helper.setText(R.id.news_one_pic_item_tv_title, data.title)
        helper.setText(R.id.news_one_pic_item_tv_author, data.source)
        val author = helper.getView<TextView>(R.id.news_one_pic_item_tv_author)
        if (data.hotFlag != 1) {
            val lp = author.layoutParams as ConstraintLayout.LayoutParams
            lp.marginStart = 0
            author.layoutParams = lp
        }

        if (data.source.isEmpty()) {
            author.visibility = View.GONE
        } else {
            author.visibility = View.VISIBLE

        }
        helper.setGone(R.id.news_one_pic_item_tv_hot, data.hotFlag == 1)
        // If statisticResult or its count is null, the label shows only the fixed suffix rather
        // than the word null.
        helper.setText(R.id.news_one_pic_item_tv_comments, "${data.statisticResult?.commentCount ?: ""}评论")
        helper.setText(R.id.news_one_pic_item_tv_time, data.createDate.getFriendlyTimeSpanByNow())
        val drawee = helper.getView<SimpleDraweeView>(R.id.news_one_pic_item_drawee)
        val url = data.url
        // split never returns an empty list, so index 0 always exists. For "a.jpg,b.jpg" only
        // "a.jpg" is loaded, and an empty url gives one empty entry.
        val list: List<String> = url.split(",")
        ImageLoader.loadImage(drawee, list[0].toWebp(113))

    }

    override fun onClick(helper: BaseViewHolder, data: NewsEntity, position: Int) {
        val bundle = Bundle()
        // The detail page reads the item's kid as a string under the key "kid".
        bundle.putString("kid", data.kid.toString())
        RNUtil.openRNPage(mContext, "NewsDetailScreen", bundle)
    }
}
