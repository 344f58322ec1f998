/*
 * Binds each top-level comment into a list row: author, avatar, like state and count, short date
 * and expandable text. Up to two replies are inflated by hand into a nested layout. When a comment
 * has more than two replies, the second reply row shows a "view all" link. That link packs the
 * parent comment into nested bundles and opens a React Native page. Click handling for reply and
 * thumbs-up is left to the adapter's child-click listener through addOnClickListener.
 */
package com.valdaren.module_ui.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.facebook.drawee.view.SimpleDraweeView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.valdaren.module_ui.R
import com.valdaren.module_ui.model.CommentEntity
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class CommentAdapter : BaseQuickAdapter<CommentEntity, BaseViewHolder>(R.layout.item_common_comment,
        null) {

    var callbackClass: Callback? = null

    override fun convert(helper: BaseViewHolder, item: CommentEntity) {
        helper.setText(R.id.comment_person_name, item.creator?.userNickName)
        ImageLoader.loadImage(helper.getView<SimpleDraweeView>(R.id.comment_person_portrait),
                item.creator?.headImgUrl ?: "")

        helper.getView<TextView>(R.id.comment_person_thumbs_up).isSelected =
                item.behaviorResult?.likeFlag == 1
        // The elvis binds before the comparison, so a null count counts as zero: 5 shows "5",
        // while null or 0 shows an empty label.
        var likeCount = if (item.statisticResult?.likeCount ?: 0L > 0L) {
            item.statisticResult?.likeCount.toString()
        } else {
            ""
        }
        helper.setText(R.id.comment_person_thumbs_up, likeCount)
        // createDate is reduced to month and day by getDayTime.
        helper.setText(R.id.comment_time, getDayTime(item.createDate))
        helper.getView<ExpandableTextView>(R.id.comment_content).setContent(item.content)
        helper.addOnClickListener(R.id.comment_reply)
        helper.addOnClickListener(R.id.comment_person_thumbs_up)

        /**
         * 将子评论加入到父级评论
         */
        var layout = helper.getView<LinearLayout>(R.id.comment_reply_layout)

        /** 重新复制一个新的集合，最多取前两条子评论  */
        val childComments = ArrayList<CommentEntity>()
        val subs: MutableList<CommentEntity>? = item.subs
        // Copying at most the first two replies means a list of five yields two rows, while a list
        // of one yields one row.
        if (!item.subs.isNullOrEmpty()) {
            if (item.subs?.size!! > 2) {
                var show = item.subs?.subList(0, 2)
                childComments.addAll(show!!)
            } else {
                childComments.addAll(subs!!)
            }
        }
        // Rows are recycled, so replies left from a previously bound item must be cleared before
        // new ones are added.
        layout.removeAllViews()
        for (i in 0 until childComments.size) {
            var childView: View = LayoutInflater.from(mContext)
                    .inflate(R.layout.layout_comment_child, null)
            // The ids 1000 and 1001 follow the row index, so the two reply rows get different ids.
            childView.id = 1000 + i
            var tvCommentViewAll = childView.findViewById<TextView>(R.id.comment_view_all)


            /**
             * 设置    共 N 条回复  布局显示
             */
            if (i == 1) {
                // The link depends on the full reply list, not on the copied two, so three or more
                // replies show it on the second row.
                if (subs!!.size > 2) {//总数量大于2条，显示   查看全部回复
                    tvCommentViewAll.visibility = View.VISIBLE
                    VdsAgent.onSetViewVisibility(tvCommentViewAll, View.VISIBLE)
                }
            } else {
                tvCommentViewAll.visibility = View.GONE
                VdsAgent.onSetViewVisibility(tvCommentViewAll, View.GONE)
            }
            var childComment = childComments[i]
            childView.findViewById<ExpandableTextView>(R.id.comment_child_content).setContent(
                    childComment.content)
            childView.findViewById<TextView>(R.id.comment_child_person_name).text =
                    "| " + childComment.creator?.userNickName
            // The label shows subTotalCount from the parent item, not the size of subs.
            childView.findViewById<TextView>(R.id.comment_view_all).text =
                    mContext.resources.getString(R.string.all_comments_reply,
                            item.subTotalCount.toString())
            tvCommentViewAll.setOnClickListener(object : View.OnClickListener {
                @Instrumented
                override fun onClick(v: View?) {
                    VdsAgent.onClick(this, v)
                    var bundle: Bundle = Bundle()
                    // The keys in this bundle, including the spelling "totalNubmber", are what the
                    // page opened by RNUtil receives.
                    bundle.putString("kid", item.kid.toString())
                    bundle.putString("targetType", "recipe")
                    bundle.putString("targetUserId", item.createUserId)
                    bundle.putString("totalNubmber", item.subTotalCount.toString())

                    // The parent comment's display data travels as a nested bundle under "value".
                    // Counts and flags are turned into strings, so a null value arrives as "null".
                    var values: Bundle = Bundle()
                    values.putString("head", item.creator?.headImgUrl)
                    values.putString("name", item.creator?.userNickName)
                    values.putString("content", item.content)
                    values.putString("time", item.createDate)
                    values.putString("likeCount", item.statisticResult?.likeCount.toString())
                    values.putString("like", item.behaviorResult?.likeFlag.toString())
                    bundle.putBundle("value", values)
                    RNUtil.openRNPage(mContext, "NPAllJudgeScreen", bundle)

                }

            })
            layout.addView(childView)
        }
    }

    fun callbackActivity(callback: Callback) {
        this.callbackClass = callback
    }

    interface Callback {
        fun setOnClick(index: Int)
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" and returns only "MM-dd". A null or unparseable time gives an
     * empty string.
     */
    fun getDayTime(time: String?): String {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var date: Date?
        var dateString: String = ""
        if (time == null) return dateString
        try {
            date = format.parse(time)
            var later = SimpleDateFormat("MM-dd");
            dateString = later.format(date);
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return dateString
    }
}
