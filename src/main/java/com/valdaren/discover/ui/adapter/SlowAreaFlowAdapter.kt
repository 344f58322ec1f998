/*
 * Binds a community post into a flow grid cell: it picks a cover URL, sizes the image from the w
 * and h values in that URL, loads it, and sets the title. Tapping the cell opens a page chosen by
 * the post's resource type.
 */
package com.valdaren.discover.ui.adapter

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.valdaren.api.entity.CommunityPostVO
import com.valdaren.discover.R
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

class SlowAreaFlowAdapter : BaseQuickAdapter<CommunityPostVO, BaseViewHolder>(R.layout.common_flow_layout) {
    override fun convert(helper: BaseViewHolder, item: CommunityPostVO) {

        val draweeBg = helper.getView<SimpleDraweeView>(R.id.common_flow_drawee)
        val videoBtn = helper.getView<SimpleDraweeView>(R.id.common_video_btn)
        // Type 2 is treated as video: the video button shows, the title comes from title, and the
        // cover is the first-frame image, or an empty URL if that is null.
        val url = when (item.resourceType) {
            2 -> {
                videoBtn.visibility = View.VISIBLE
                helper.setText(R.id.common_title_tv, item.title)
                item.firstFrameImg ?: ""
            }
            else -> {
                videoBtn.visibility = View.GONE
                // Other types use the first-frame image if present, otherwise the text before the
                // first comma of images; the title falls back to texts when title is null or
                // empty.
                if (item.firstFrameImg.isNullOrEmpty()) {
                    item.images!!.split(",")[0]
                } else {
                    item.firstFrameImg ?: ""
                }.also {
                    if (item.title.isNullOrEmpty()) {
                        helper.setText(R.id.common_title_tv, item.texts)
                    } else {
                        helper.setText(R.id.common_title_tv, item.title)
                    }
                }
            }

        }

        // 图片长宽比
        val start = url.lastIndexOf("w=")
        val end = url.lastIndexOf("&h")
        val hStart = url.lastIndexOf("h=")
        val hEnd = url.lastIndex
        // For a URL ending in w=600&h=400, the w slice is w=600&, which trims to 600, and the h
        // slice runs to the end of the URL and gives 400, a ratio of 1.5. A missing marker or a
        // non-number gives 0.
        val w = if (start == -1 || end == -1) 0F else url.slice(start..end).removeSurrounding("w=", "&").toFloatOrNull() ?: 0F
        val h = if (hStart == -1 || hEnd == -1) 0F else url.slice(hStart..hEnd).removePrefix("h=").toFloatOrNull() ?: 0F
        if (w == 0F || h == 0F) {
            draweeBg.aspectRatio = 1F
        } else {
            var aspectRatio = w / h
            // Zero in either dimension gives a square; otherwise the ratio is held within 0.66 to
            // 1.76, so w=300 and h=600 (0.5) becomes 0.66.
            if (aspectRatio <= 0.66) {
                aspectRatio = 0.66F
            } else if (aspectRatio >= 1.76) {
                aspectRatio = 1.76F
            }
            draweeBg.aspectRatio = aspectRatio
        }
        ImageLoader.loadImage(draweeBg, url)


        // Only types 1 and 2 respond to a tap: 1 opens CircleDynamicDetails through RNUtil with
        // kid as a Long (0 if null), and 2 starts the video player action with kid as a String.
        helper.itemView.setOnClickListener {
            when (item.resourceType) {
                1 -> {
                    val bundle = Bundle().apply { putLong("kid", item.kid ?: 0) }
                    RNUtil.openRNPage(mContext!!, "CircleDynamicDetails", bundle)
                }
                2 -> {
                    val intent = Intent("nutrition.page.videoplayer.simple")
                    intent.putExtra("kid", item.kid?.toString() ?: "")
                    intent.putExtra("targetType", "community-post")
                    mContext.startActivity(intent)

                }

            }

        }


    }
}
