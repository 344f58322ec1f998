/*
 * Renders big-picture rows, view type TYPE_WITH_BIG_PIC, in the news list for both adverts and
 * news. convert takes its text and image from advertInfo when resourceType is "advert" and from
 * the entity itself when it is "news". It then sets the author, hot and ad labels from fields
 * common to both. onClick sends adverts through BannerLinkUtil with a tracking event, and every
 * other item to the native detail screen keyed by kid.
 */
package com.valdaren.discover.ui.adapter.newsadapter

import android.os.Bundle
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.facebook.drawee.view.SimpleDraweeView
import com.valdaren.discover.R
import com.valdaren.discover.common.utils.getFriendlyTimeSpanByNow
import com.valdaren.discover.common.utils.toWebp
import com.valdaren.discover.model.NewsEntity
import com.valdaren.module_ui.utils.BannerLinkUtil
import com.valdaren.module_ui.utils.GrowingIOUtil
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

import org.json.JSONException
import org.json.JSONObject

class BigPicProvider : BaseItemProvider<NewsEntity, BaseViewHolder>() {
    override fun viewType(): Int {
        return NewsViewType.TYPE_WITH_BIG_PIC.type
    }

    override fun layout(): Int {
        return R.layout.news_big_pic_item
    }

    override fun convert(helper: BaseViewHolder, data: NewsEntity, position: Int) {
        val tvAuthor = helper.getView<TextView>(R.id.news_big_pic_item_tv_author)
        val draweeView = helper.getView<SimpleDraweeView>(R.id.news_big_pic_item_drawee)
        // A resourceType that matches neither string skips both branches and gets only the
        // visibility toggles at the end.
        val ad = data.resourceType == "advert"
        if (ad) {
            val advertInfo = data.advertInfo
            helper.setText(R.id.news_big_pic_item_tv_title, advertInfo?.title ?: "")
            // Time and comment text are cleared because a recycled holder may still show a news
            // item's values.
            helper.setText(R.id.news_big_pic_item_tv_time, "")
            helper.setText(R.id.news_big_pic_item_tv_comments, "")
            tvAuthor.text = advertInfo?.resourceAddress
            ImageLoader.loadImage(draweeView, advertInfo?.resourceUrl?.toWebp(343))
            //调整marginStart
            val params = tvAuthor.layoutParams as ConstraintLayout.LayoutParams
            // Adverts get a 15dp start margin on the author text. Non-hot news resets it to 0
            // below, and hot news leaves it unchanged.
            params.marginStart = 15.dp2px()
            tvAuthor.layoutParams = params
        } else if (data.resourceType == "news") {
            helper.setText(R.id.news_big_pic_item_tv_title, data.title)
            // A null commentCount shows only "评论", while 5 shows "5评论".
            helper.setText(R.id.news_big_pic_item_tv_comments, "${data.statisticResult?.commentCount
                    ?: ""}评论")
            tvAuthor.text = data.source
            helper.setText(R.id.news_big_pic_item_tv_time, data.createDate.getFriendlyTimeSpanByNow())
            // The url field holds comma-separated image URLs, and only the first is used, so
            // "a.jpg,b.jpg" loads a.jpg.
            ImageLoader.loadImage(draweeView, data.url.split(",")[0].toWebp(343))
            if (data.hotFlag != 1) {
                //调整marginStart
                val params = tvAuthor.layoutParams as ConstraintLayout.LayoutParams
                params.marginStart = 0
                tvAuthor.layoutParams = params
            }
        }
        // setGone's second argument is visibility, so the author shows only when data.source is
        // non-empty, even for adverts.
        helper.setGone(R.id.news_big_pic_item_tv_author,data.source.isNotEmpty())
        val resourceType = data.resourceType
        // The hot badge needs hotFlag to be exactly 1, and the ad badge shows only for adverts.
        helper.setGone(R.id.news_big_pic_item_tv_hot, data.hotFlag == 1)
        helper.setGone(R.id.news_big_pic_item_tv_ad, resourceType == "advert")
    }

    override fun onClick(helper: BaseViewHolder, data: NewsEntity, position: Int) {
        val newsBundle = Bundle()
        if (data.resourceType == "advert") {
            val advertInfo = data.advertInfo
            // A null advertInfo makes an advert click do nothing.
            advertInfo?.let {
                BannerLinkUtil.jumpTo(mContext, advertInfo.linkType.toInt(), advertInfo.linkUrl, advertInfo.title)
                // Tracking runs after navigation, and a JSONException is only printed, so the jump
                // has already happened either way.
                try {
                    val mJSON = JSONObject()
                    mJSON.put("bannar_gotoSource", advertInfo.linkUrl)
                    mJSON.put("bannar_name", advertInfo.title)
                    mJSON.put("picture_url", advertInfo.coverImgUrl)
                    GrowingIOUtil.track("bannar_click", mJSON)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        } else {
            // Every non-advert type, not only "news", opens NewsDetailScreen with kid passed as a
            // string.
            newsBundle.putString("kid", data.kid.toString())
            RNUtil.openRNPage(mContext, "NewsDetailScreen", newsBundle)
        }
    }
}
