/*
 * Binds each QuestionEntity into a question_list_item row by setting the row margins, loading the
 * asker's portrait, name and update time, showing whether the question is answered, and filling
 * the expandable question text. The status text view is registered as a child click target, so
 * taps on it go to the adapter's item-child click listener and are not handled here.
 */
package com.valdaren.module_course.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.facebook.drawee.view.SimpleDraweeView
import com.valdaren.module_core.common.utils.toWebp
import com.valdaren.module_course.R
import com.valdaren.module_course.model.QuestionEntity
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

class QuestionListAdapter : BaseQuickAdapter<QuestionEntity, BaseViewHolder>(R.layout.question_list_item) {
    override fun convert(helper: BaseViewHolder, item: QuestionEntity) {

        // Margins are set again on every bind: 15 passed through dp2px on top, start and right.
        // The cast assumes the row sits inside a RecyclerView.
        helper.itemView.layoutParams = helper.itemView.layoutParams.apply topMargin@{
            (this as RecyclerView.LayoutParams).topMargin = 15.dp2px()
            marginStart = 15.dp2px()
            rightMargin = 15.dp2px()
        }
        ImageLoader.loadImage(helper.getView<SimpleDraweeView>(R.id.question_item_drawee_portrait),
                item.userIconImg?.let { it.toWebp(37.dp2px()) } ?: ""
        )
        helper.setText(R.id.question_item_tv_nickname, item.userName)
        // %tR formats the parsed millis as 24-hour hours and minutes, so an update at 14:05 on any
        // day shows only 14:05.
        helper.setText(R.id.question_item_tv_time, "%tR".format(TimeUtils.string2Millis(item.lastUpdateDate)))
        val tvStatus = helper.getView<TextView>(R.id.question_item_tv_status)
        val leftView = helper.getView<View>(R.id.question_item_left_label)
        // Only status 1 counts as answered. Null or any other value leaves the status button
        // enabled and the left label selected.
        if (item.questionStatus == null || item.questionStatus != 1) {
            //未回复
            tvStatus.isEnabled = true
            tvStatus.text = "回复ta"
            leftView.isSelected = true
        } else {
            tvStatus.text = "已回复"
            tvStatus.isEnabled = false
            leftView.isSelected = false
        }
        //问题内容
        helper.getView<ExpandableTextView>(R.id.question_item_tv_question_content).setContent(item.question)

        //设置点击事件
        helper.addOnClickListener(R.id.question_item_tv_status)
    }
}
