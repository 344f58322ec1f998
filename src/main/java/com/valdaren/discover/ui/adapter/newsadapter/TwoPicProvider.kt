/*
 * Binds a two-picture row that is either an advert or plain news, depending on resourceType. For
 * adverts, convert fills the title, address and two pictures from advertInfo, and onClick follows
 * the advert's link and records a click event. For any other type, the ad label is hidden and a
 * tap opens the NewsDetailScreen page with the item's kid.
 */
package com.valdaren.discover.ui.adapter.newsadapter

import android.os.Bundle
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.facebook.drawee.view.SimpleDraweeView
import com.valdaren.discover.R
import com.valdaren.discover.common.utils.toWebp
import com.valdaren.discover.model.NewsEntity
import com.valdaren.module_ui.utils.BannerLinkUtil
import com.valdaren.module_ui.utils.GrowingIOUtil
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader
import org.json.JSONException
import org.json.JSONObject

class TwoPicProvider : BaseItemProvider<NewsEntity, BaseViewHolder>() {

    override fun viewType(): Int {
        return NewsViewType.TYPE_WITH_TWO_PIC.type
    }

    override fun layout(): Int {
        return R.layout.news_two_pics_item
    }

    override fun convert(helper: BaseViewHolder, data: NewsEntity, position: Int) {
        val advert = data.advertInfo
        // The hot label is shown only when hotFlag equals 1, whatever the resourceType.
        helper.setGone(R.id.news_two_pics_item_tv_hot, data.hotFlag == 1)
        val draweeLeft = helper.getView<SimpleDraweeView>(R.id.news_two_pics_item_drawee_left)
        val draweeRight = helper.getView<SimpleDraweeView>(R.id.news_two_pics_item_drawee_right)
        val url = data.url
        url.split(",")
        val resourceType = data.resourceType
        // Only the exact string "advert" takes the advert branch. Any other value, including null,
        // only hides the ad label and sets no text or pictures.
        when {
            "advert" == resourceType -> {
                helper.setGone(R.id.news_two_pics_item_tv_ad, true)
                // A null advertInfo or a null title leaves the title empty.
                helper.setText(
                    R.id.news_two_pics_item_tv_title, if (advert?.title != null) {
                        advert.title
                    } else {
                        ""
                    }
                )
                helper.setText(
                    R.id.news_two_pics_item_tv_source, if (advert?.resourceAddress != null) {
                        advert.resourceAddress
                    } else {
                        ""
                    }
                )
                val advertUrl = advert?.resourceUrl
                // With no advert picture URL, the method returns before any load call, so both
                // picture views keep what they showed before.
                if (advertUrl.isNullOrEmpty()) {
                    return
                }
                // "x,y" loads x on the left and y on the right. A single entry loads only the left
                // view.
                val advertUrls = advertUrl.split(",")
                ImageLoader.loadImage(draweeLeft, advertUrls[0].toWebp(171))
                if (advertUrls.size > 1) {
                    ImageLoader.loadImage(draweeRight, advertUrls[1].toWebp(171))
                }
            }
            else -> helper.setGone(R.id.news_two_pics_item_tv_ad, false)
        }

    }

    override fun onClick(helper: BaseViewHolder, data: NewsEntity, position: Int) {
        val bundle = Bundle()
        // The advert check comes first and returns early, so an advert tap never opens the news
        // detail page.
        if ("advert" == data.resourceType) {
            val advertInfo = data.advertInfo
            // When advertInfo is null, the tap does nothing.
            advertInfo?.run {
                // linkType is converted to an Int before it is passed to jumpTo, along with the
                // link URL and title.
                BannerLinkUtil.jumpTo(mContext, linkType.toInt(), linkUrl, title)
                // The event is recorded after the jump. A JSONException only prints its stack
                // trace and does not stop the tap.
                try {
                    val information = JSONObject()
                    information.put("bannar_gotoSource", advertInfo.linkUrl)
                    information.put("bannar_name", advertInfo.title)
                    information.put("picture_url", advertInfo.coverImgUrl)
                    GrowingIOUtil.track("bannar_click", information)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            return
        }
        bundle.putString("kid", data.kid.toString())
        RNUtil.openRNPage(mContext, "NewsDetailScreen", bundle)
    }
}
