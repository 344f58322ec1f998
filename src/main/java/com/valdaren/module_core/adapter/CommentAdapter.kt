/*
 * Binds comment rows for a list: author name and avatar, like state and count, relative time,
 * expandable text and up to two nested replies. Like taps are throttled and reported to the single
 * callback set through callbackActivity, with the row position adjusted by mType. The adapter
 * never changes the like state itself. Tapping the view-all link under the replies opens a React
 * Native screen, passing the parent comment's data in a Bundle. convert never calls getDayTime,
 * which reformats a date string on its own.
 */
package com.valdaren.module_core.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.facebook.drawee.view.SimpleDraweeView
import com.valdaren.module_core.common.extensions.applyMainSchedulers
import com.valdaren.module_core.common.utils.CommonUtil
import com.valdaren.module_core.rx.RxCommonObserver
import com.valdaren.module_core.rx.RxView
import com.valdaren.module_ui.R
import com.valdaren.module_ui.model.CommentEntity
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

/**
 * mType 0 marks top-level comments and any other value marks nested ones; it only changes the
 * position passed to the like callback.
 */
class CommentAdapter(private var mType: Int) :
    BaseQuickAdapter<CommentEntity, BaseViewHolder>(R.layout.item_common_comment, null) {

    /**
     * Receives the tapped row's position and whether the like view was selected at the moment of
     * the tap.
     */
    var callbackClass: ((Int, Boolean) -> Unit)? = null  //点赞回调

    override fun convert(helper: BaseViewHolder, item: CommentEntity) {
        helper.setText(R.id.comment_person_name, item.creator?.userNickName)
        ImageLoader.loadImage(
            helper.getView<SimpleDraweeView>(R.id.comment_person_portrait),
            item.creator?.headImgUrl ?: ""
        )
        helper.getView<TextView>(R.id.comment_person_thumbs_up).apply {
            // Selected only when a behavior result exists and likeFlag is 1; any other flag value
            // shows as not liked.
            isSelected = item.behaviorResult != null && item.behaviorResult!!.likeFlag == 1
        }
        // A count of 0 or a missing statistic shows an empty label instead of "0".
        helper.setText(
            R.id.comment_person_thumbs_up,
            if ((item.statisticResult?.likeCount ?: 0) > 0) item.statisticResult?.likeCount.toString() else ""
        )
        helper.setText(R.id.comment_time, CommonUtil.getFriendlyTimeSpanByNow(item.createDate))
        helper.getView<ExpandableTextView>(R.id.comment_content).setContent(item.content)
        // Reply taps go to the adapter's child click listener rather than being handled here.
        helper.addOnClickListener(R.id.comment_reply)
        val tvThumbUp =helper.getView<TextView>(R.id.comment_person_thumbs_up)
        // throttleFirst passes the first tap and drops further taps for 500 ms, so a double tap
        // gives one callback.
        RxView.clicks(tvThumbUp)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .compose(applyMainSchedulers())
            .subscribe(object : RxCommonObserver<Unit>() {
                override fun onNext(t: Unit) {
                    try {
                        // Top-level comments report adapterPosition minus one, so row 3 reports 2;
                        // nested comments report adapterPosition unchanged.
                        if (mType == 0) { //一级评论点赞
                            callbackClass?.apply {
                                invoke(
                                    helper.adapterPosition - 1,
                                    tvThumbUp.isSelected
                                ) // recy调用具体哪个条目的接口
                            }
                        } else {  //二级评论点赞
                            callbackClass?.apply {
                                invoke(
                                    helper.adapterPosition,
                                    tvThumbUp.isSelected
                                ) // recy调用具体哪个条目的接口
                            }
                        }

                    } catch (e: Exception) {
                        // Exceptions thrown by the callback go to the observer's onError instead
                        // of escaping.
                        onError(e)
                    }
                }
            })
        //评论回复
        helper.getView<LinearLayout>(R.id.comment_reply_layout).apply {

            // Only the first two replies are shown: five subs give two child views, and a null
            // list gives none.
            val subList = mutableListOf<CommentEntity>()
            item.apply {
                if (subs != null) {
                    if (subs!!.size > 2) {
                        subList.addAll(subs!!.subList(0, 2))
                    } else {
                        subList.addAll(subs!!)
                    }
                }
            }
            // Clearing first is needed because a recycled row still holds the reply views of the
            // comment bound before.
            this.removeAllViews()
            for (index in subList.indices) {
                val childView = LayoutInflater.from(mContext).inflate(R.layout.layout_comment_child, null)
                // Child ids start at 1000 and increase by one per reply index.
                childView.id = index + 1000 //设置id
                childView.findViewById<TextView>(R.id.comment_view_all)!!.apply {
                    // The link is shown only on the second child when there are more than two
                    // replies. On the first child it is hidden, and on the second child with two
                    // or fewer replies it keeps its inflated visibility.
                    if (index == 1) {
                        if (item.subs!!.size > 2) {
                            this.visibility = View.VISIBLE
                        }
                    } else {
                        this.visibility = View.GONE
                    }
                    setOnClickListener {
                        // The bundle describes the parent comment, not the reply, and computes its
                        // like state the same way as the row above.
                        val bundle = Bundle()
                        bundle.putString("kid", item.kid.toString())
                        bundle.putString("targetType", "recipe")
                        bundle.putString("targetUserId", item.createUserId)
                        bundle.putString("totalNubmber", item.subTotalCount.toString())
                        val valueBundle = Bundle()
                        valueBundle.putString("head", item.creator?.headImgUrl)
                        valueBundle.putString("name", item.creator?.userNickName)
                        valueBundle.putString("content", item.content)
                        valueBundle.putString("time", item.createDate)
                        valueBundle.putLong("likeCount", item.statisticResult?.likeCount?: 0)
                        valueBundle.putBoolean("like", item.behaviorResult != null && item.behaviorResult!!.likeFlag == 1)
                        bundle.putBundle("value", valueBundle)
                        RNUtil.openRNPage(mContext, "NPAllJudgeScreen", bundle)
                    }
                }
                val sub = subList[index]
                childView.findViewById<ExpandableTextView>(R.id.comment_child_content)!!.apply {
                    setContent(sub.content)
                }
                childView.findViewById<TextView>(R.id.comment_child_person_name)!!.apply {
                    text = "| ${sub.creator?.userNickName}"
                }
                childView.findViewById<TextView>(R.id.comment_view_all)!!.apply {
                    // The label uses the parent's subTotalCount, which can exceed the two replies
                    // shown.
                    text = mContext.resources.getString(R.string.all_comments_reply,item.subTotalCount.toString())//回复人数
                }

                addView(childView)
            }
        }
    }

    /**
     * 点赞
     */
    fun callbackActivity(callback: (pos: Int,isSelected: Boolean) -> Unit) {
        this.callbackClass = callback
    }


    /**
     * 获取某一天的编辑时间
     */
    fun getDayTime(time: String?): String {
        // Parses "yyyy-MM-dd HH:mm:ss" text and returns only month and day as "MM-dd"; text that
        // fails to parse returns an empty string.
        val sdf: SimpleDateFormat? =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        try {
            val date = sdf!!.parse(time)
            val m =
                SimpleDateFormat(
                    "MM-dd"
                )
            return m.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return ""
    }

}
