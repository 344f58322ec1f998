/*
 * Binds one text chat row. It loads the lecturer's portrait through ImageLoader and writes the
 * lecturer name and the message content into the row's views. On API 21 and above it also tints
 * the message bubble's background with one fixed colour. Rows of type LiveReviewType.TYPE_TEXT are
 * sent here by LiveReviewMultiAdapter.
 */
package com.valdaren.module_course.ui.adapter.livereview

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.facebook.drawee.view.SimpleDraweeView
import com.valdaren.module_course.R
import com.valdaren.module_course.model.LiveHistoryEntity
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

class LiveReviewTextProvider : BaseItemProvider<LiveHistoryEntity, BaseViewHolder>() {
    override fun viewType(): Int {
        return LiveReviewType.TYPE_TEXT.type
    }

    override fun layout(): Int {
        return R.layout.live_review_text_item
    }

    override fun convert(helper: BaseViewHolder, data: LiveHistoryEntity, position: Int) {
        val img = helper.getView<SimpleDraweeView>(R.id.live_review_text_item_portrait)
        val view = helper.getView<View>(R.id.live_review_text_item_text_container)
        ImageLoader.loadImage(img, data.lecturerIconImg)
        helper.setText(R.id.live_review_text_item_nickname, data.lecturerName)
        helper.setText(R.id.live_review_text_item_text, data.content)
        // backgroundTintList only exists from API 21. Below that, the bubble keeps the background
        // from its layout unchanged.
        if (Build.VERSION.SDK_INT >= 21) {
            // The hex string is parsed again on every bind, and every text row gets the same tint.
            view.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor("#3874F5"))
        }
    }
}
