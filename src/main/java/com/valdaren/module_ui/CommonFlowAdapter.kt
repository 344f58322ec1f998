/*
 * Binds feed items to grid cells. A play badge shows for resourceType 2, and the cover's aspect
 * ratio is parsed from its URL and clamped to 0.66–1.76. The title falls back to the item's text.
 * A tap on a cell opens a detail page for type 1 or a video player for type 2; other types ignore
 * taps.
 */
package com.valdaren.module_ui

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.valdaren.api.entity.AdvisoryEsInfo
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

class CommonFlowAdapter : BaseQuickAdapter<AdvisoryEsInfo, BaseViewHolder>(R.layout.common_flow_layout) {

    override fun convert(helper: BaseViewHolder, item: AdvisoryEsInfo) {
        val image = helper.getView<SimpleDraweeView>(R.id.common_flow_drawee)
        var video = helper.getView<SimpleDraweeView>(R.id.common_video_btn)
        var coverImg = ""
        // Both branches read the cover the same way; only the badge visibility differs.
        if (item.resourceType == 2) {
            video.visibility = View.VISIBLE
            coverImg = item.coverImg ?: ""
        } else {
            video.visibility = View.GONE
            coverImg = item.coverImg ?: ""
        }
        // Width is the text between the last "w=" and the last "&h", and height runs from the last
        // "h=" to the end. For "…?w=600&h=400", the slice "w=600&" gives 600 and "h=400" gives
        // 400. Text that cannot be parsed becomes 0.
        val min = coverImg.lastIndexOf("w=")
        val max = coverImg.lastIndexOf("&h")
        val first = coverImg.lastIndexOf("h=")
        val last = coverImg.lastIndex
        val coverImgWidth = if (min == -1 || max == -1) {
            0f
        } else {
            coverImg.slice(min..max).removeSurrounding("w=", "&").toFloatOrNull() ?: 0f
        }
        val coverImgHeight = if (first == -1 || last == -1) {
            0f
        } else {
            coverImg.slice(first..last).removePrefix("h=").toFloatOrNull() ?: 0f
        }

        // If either dimension is 0, the cell is square. Otherwise 600/400 = 1.5 is kept, while
        // 300/900 ≈ 0.33 is raised to 0.66 and 2000/500 = 4 is lowered to 1.76.
        image.aspectRatio = if (coverImgWidth == 0f || coverImgHeight == 0f) {
            1f
        } else {
            (coverImgWidth / coverImgHeight).let {
                if (it <= 0.66f) {
                    0.66f
                } else if (it >= 1.76) {
                    1.76f
                } else {
                    it
                }
            }
        }
        if (item.title.isNullOrEmpty()) {
            helper.setText(R.id.common_title_tv, item.texts)
        } else {
            helper.setText(R.id.common_title_tv, item.title)
        }
        ImageLoader.loadImage(image, coverImg)
        helper.itemView.setOnClickListener {
            when {
                // A null kid is sent as 0L here and as an empty string for the video player.
                item.resourceType == 1 -> RNUtil.openRNPage(mContext, "CircleDynamicDetails", Bundle().apply {
                    putLong("kid", item.kid ?: 0)
                })
                item.resourceType == 2 -> mContext.startActivity(Intent("nutrition.page.videoplayer.simple").apply {
                    putExtra("kid", item.kid?.toString() ?: "")
                })
            }
        }
    }

}
