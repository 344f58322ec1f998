/*
 * Binds each nutritionist record to one list row: portrait, name, a row of tag chips, a title and
 * a speciality line with a coloured prefix. The adapter reuses row views, so convert sets every
 * field each time, turning null text into an empty string and rebuilding the chip row in
 * initLabel.
 */
package com.melmedor.ui.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.melmedor.R
import com.valdaren.api.entity.UserSitNutritionistInfoAppVO
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

class VideoProfessorListAdapter : BaseQuickAdapter<UserSitNutritionistInfoAppVO, BaseViewHolder>(R.layout.video_professor_list_item) {

    override fun convert(helper: BaseViewHolder, item: UserSitNutritionistInfoAppVO) {
        ImageLoader.loadImage(helper.getView<SimpleDraweeView>(R.id.video_professor_item_portrait), item.userImg)
        helper.setText(R.id.video_professor_item_name, item.userName ?: "")
        initLabel(item, helper.getView(R.id.video_professor_item_label_ll))
        helper.setText(R.id.video_professor_item_desc, item.title ?: "")

        // The prefix 擅长： is three characters, so the span from 0 to 3 colours exactly the prefix;
        // with goodAt null the text is just the prefix, so the span still fits.
        val ss = SpannableString("擅长：${item.goodAt ?: ""}")
        ss.setSpan(ForegroundColorSpan(Color.parseColor("#3874F5")), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        helper.setText(R.id.video_professor_item_speciality, ss)

    }

    private fun initLabel(item: UserSitNutritionistInfoAppVO, labelRoot: LinearLayout) {
        // A null or empty tag list hides the whole chip row, so it takes up no space.
        if (item.tagName.isNullOrEmpty()) {
            labelRoot.visibility = View.GONE
        } else {
            labelRoot.visibility = View.VISIBLE
            // A reused row may still hold chips from an earlier item, so the row is cleared first;
            // two tags then give exactly two chips.
            labelRoot.removeAllViews()
            for (v: String in item.tagName!!) {
                val textView = TextView(mContext)
                textView.text = v
                textView.textSize = 11f
                textView.setTextColor(Color.parseColor("#ffffff"))
                textView.background = ContextCompat.getDrawable(mContext, R.drawable.shape_video_professor_label)
                val lp = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // Each chip gets an 8dp right gap and 8dp by 2dp padding, both turned into pixels
                // by dp2px.
                lp.setMargins(0, 0, 8.dp2px(), 0)
                textView.layoutParams = lp
                textView.setPadding(8.dp2px(), 2.dp2px(), 8.dp2px(), 2.dp2px())
                textView.gravity = Gravity.CENTER
                labelRoot.addView(textView)
            }
        }
    }
}
