/*
 * Binds a news item with three pictures into its row and opens the NewsDetailScreen page through
 * RNUtil when the row is tapped. convert fills the title, source, hot badge, comment count and
 * relative time, then splits the comma-separated url across the left, middle and right picture
 * views.
 */
package com.valdaren.discover.ui.adapter.newsadapter

import android.os.Bundle
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.facebook.drawee.view.SimpleDraweeView
import com.valdaren.discover.R
import com.valdaren.discover.common.utils.getFriendlyTimeSpanByNow
import com.valdaren.discover.common.utils.toWebp
import com.valdaren.discover.model.NewsEntity
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

class ThreePicProvider : BaseItemProvider<NewsEntity, BaseViewHolder>() {
    override fun viewType(): Int {
        return NewsViewType.TYPE_WITH_THREE_PIC.type
    }

    override fun layout(): Int {
        return R.layout.news_three_pics_item
    }

    override fun convert(helper: BaseViewHolder, data: NewsEntity, position: Int) {
        helper.setText(R.id.news_three_pics_item_tv_title, data.title)
        helper.setText(R.id.news_three_pics_item_tv_source, data.source)
        // The label with the ad id is shown only when hotFlag equals 1.
        helper.setGone(R.id.news_three_pics_item_tv_ad, data.hotFlag == 1)
        helper.setText(R.id.news_top_level_tv_comment, "${data.statisticResult?.commentCount?:""}评论")
        helper.setText(R.id.news_top_level_tv_time, data.createDate.getFriendlyTimeSpanByNow())
        helper.setGone(R.id.news_three_pics_item_tv_source,data.source.isNotEmpty())
        val draweeLeft = helper.getView<SimpleDraweeView>(R.id.news_three_pics_item_drawee_left)
        val draweeMiddle = helper.getView<SimpleDraweeView>(R.id.news_three_pics_item_drawee_middle)
        val draweeRight = helper.getView<SimpleDraweeView>(R.id.news_three_pics_item_drawee_right)
        val url = data.url
        // Each picture view takes the entry at its own index. For "a,b", only the left and middle
        // views get a load call, and the right view is left as it was.
        val list: List<String> = url.split(",")
        if (list.isNotEmpty()) {
            ImageLoader.loadImage(draweeLeft, list[0].toWebp(113))
        }
        if (list.size > 1) {
            ImageLoader.loadImage(draweeMiddle, list[1].toWebp(113))
        }
        if (list.size > 2) {
            ImageLoader.loadImage(draweeRight, list[2].toWebp(113))
        }
    }
    override fun onClick(helper: BaseViewHolder, data: NewsEntity, position: Int) {
        val bundle = Bundle()
        // This uses the same key and page as the other news providers, so the detail page can read
        // any news row the same way.
        bundle.putString("kid", data.kid.toString())
        RNUtil.openRNPage(mContext, "NewsDetailScreen", bundle)
    }
}
