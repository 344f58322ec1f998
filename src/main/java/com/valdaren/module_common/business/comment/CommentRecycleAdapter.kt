/*
 * Binds each comment row of a RecyclerView list: author nickname and avatar, like colour and
 * count, the text with a relative time appended, and up to showChildCount replies inflated into a
 * LinearLayout under it. Taps go through onClickView, a 500 ms throttled Rx subscription, to
 * caller-set nullable lambdas, so nothing fires until the setters are called. The row and each
 * reply report TYPE_REPLY or TYPE_LIKE with the holder's adapter position and an isParent flag.
 * When there are more replies than shown, the last shown reply carries an expand link that passes
 * the parent comment to its own callback.
 */
package com.valdaren.module_common.business.comment

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.valdaren.api.entity.CommentContentDTO
import com.valdaren.module_common.R
import com.valdaren.module_core.common.extensions.applyMainSchedulers
import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_core.common.utils.CommonUtil
import com.valdaren.module_core.rx.RxCommonObserver
import com.valdaren.module_core.rx.RxView
import com.valdaren.module_ui.utils.extensions.sp2px
import com.valdaren.module_ui.widget.font_text.FontTextView
import com.valdaren.module_ui.widget.font_text.VerticalAlignTextSpan
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

class CommentRecycleAdapter : BaseQuickAdapter<CommentContentDTO, BaseViewHolder>(R.layout.layout_item_comment, null) {

    /**
     * Read on every bind, so a change appears only after rows are rebound; with 3 subs and the
     * value 1, one reply is shown along with the expand link.
     */
    var showChildCount = 1//显示的子评论个数

    /**
     * childPosition is the holder's adapter position for both the parent and its replies; isParent
     * is the only thing that tells them apart.
     */
    var onItemClickLintener: ((childPosition: Int, comment: CommentContentDTO, type: String, isParent: Boolean) -> Unit)? = null
    /**
     * Receives the adapter position and the parent comment, not a reply.
     */
    var onItemClickMoreReplyLinstner: ((Int, CommentContentDTO) -> Unit)? = null
    var onItemClickUserLinstner: ((userId: String?) -> Unit)? = null

    fun setOnItemChildClickListener(listener: ((childPosition: Int, comment: CommentContentDTO, type: String, isParent: Boolean) -> Unit)) {
        this.onItemClickLintener = listener
    }

    fun setOnItemUserClickLinstner(listener: ((userId: String?) -> Unit)) {
        this.onItemClickUserLinstner = listener
    }


    fun setOnItemMoreReplyClickLinstner(listener: ((Int, CommentContentDTO) -> Unit)) {
        this.onItemClickMoreReplyLinstner = listener
    }

    /**
     * Parent fields are bound first; setChildView runs last and rebuilds the reply rows from
     * scratch.
     */
    override fun convert(helper: BaseViewHolder, item: CommentContentDTO) {
        //评论用户昵称
        helper.setText(R.id.comment_person_name, item.creator?.userNickName)
        //评论用户头像
        var personPortrait = helper.getView<SimpleDraweeView>(R.id.comment_person_portrait)
        val url = item.creator?.headImgUrl ?: ""
        ImageLoader.loadImage(personPortrait, url)
        //评论用户头像点击事件
        personPortrait.setOnClickListener { onItemClickUserLinstner?.invoke(item.creator?.userId) }

        //点赞状态
        var likeIcon = helper.getView<FontTextView>(R.id.font_tv_like_icon)
        val likeStatus = item.behaviorResult?.likeFlag
        //未点赞
        if (null == likeStatus || likeStatus != 1) {
            likeIcon.setTextColor(Color.parseColor("#D0D0D0"))
        } else {
            likeIcon.setTextColor(Color.parseColor("#F84747"))
        }
        val likeCount = item.statisticResult?.likeCount ?: 0L
        // A missing count becomes 0L, and any count of 0 or below is shown as "0".
        helper.setText(R.id.iv_like_count, if (likeCount > 0) likeCount.toString() else "0")

        //内容
        helper.setText(R.id.tv_commen_content, getContentText(item.content ?: "", item.createDate ?: ""))

        //评论内容点击事件,回复 TYPE_REPLY
        var contentLayout = helper.getView<View>(R.id.constraint_layout_content)
        // adapterPosition is read when the click fires, not at bind time, so it reflects moves
        // made since binding.
        onClickView(contentLayout) { onItemClickLintener?.invoke(helper.adapterPosition, item, TYPE_REPLY, true) }

        //点赞点击事件
        var likeLayout = helper.getView<View>(R.id.layout_item_commen_like)
        onClickView(likeLayout)
        { onItemClickLintener?.invoke(helper.adapterPosition, item, TYPE_LIKE, true) }

        //加载子评论
        setChildView(helper, item)
    }

    /**
     * 点按监听
     */
    private fun onClickView(view: View, callback: () -> Unit) {
        // throttleFirst passes the first click and drops any others within the next 500 ms.
        RxView.clicks(view).throttleFirst(500, TimeUnit.MILLISECONDS).compose(applyMainSchedulers()).subscribe(object : RxCommonObserver<Unit>() {
            override fun onNext(t: Unit) {
                try {
                    callback()
                } catch (e: Exception) {
                    // Exceptions from the callback are handed to the observer's onError instead of
                    // escaping onNext.
                    onError(e)
                }
            }
        })
    }

    /**
     * 评论内容，时间往里面拼加
     */
    private fun getContentText(content: String, createDate: String): CharSequence {
        val date = CommonUtil.getFriendlyTimeSpanByNow(createDate)
        // The two spaces are why the time spans below start at content.length + 2; e.g. "Hi" and
        // "5m" give "Hi  5m", with content spans on 0..2, time spans on 4..6 and no span on the
        // gap.
        val tempContent = "$content  $date"
        val builder = SpannableStringBuilder(tempContent)

        var contentColor = mContext.findColor(R.color.COLOR_1F1F1F)
        var contentColorSpan = ForegroundColorSpan(contentColor)
        // Colour and size spans cover only the content part, so the time keeps its own smaller
        // grey style.
        builder.setSpan(contentColorSpan, 0, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        var contentSizePx = sp2px(14)
        var contentSize = AbsoluteSizeSpan(contentSizePx)
        builder.setSpan(contentSize, 0, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        var timeColor = mContext.findColor(R.color.COLOR_999999)
        var timeColorSpan = ForegroundColorSpan(timeColor)
        builder.setSpan(timeColorSpan, content.length + 2, tempContent.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val timeSizePx = sp2px(11)
        var timeSize = VerticalAlignTextSpan(timeSizePx)
        builder.setSpan(timeSize, content.length + 2, tempContent.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    /**
     * 子评论
     * 显示的数量：show = min(showChildCount, replyEntities.size)
     */
    private fun setChildView(helper: BaseViewHolder, item: CommentContentDTO) {
        val contentView = helper.getView<LinearLayout>(R.id.comment_reply_layout)
        //为了防止view重复add  要排除掉linearLayout的所以子view，
        val replyEntities = ArrayList<CommentContentDTO>()
        val subs = item.subs
        if (subs != null) {
            // Keeps the first showChildCount replies; with 5 subs and a cap of 1, only subs[0] is
            // shown.
            if (subs.size > showChildCount) {
                replyEntities.addAll(subs.subList(0, showChildCount))
            } else {
                replyEntities.addAll(subs)
            }
        }
        // Recycled holders still hold the previous item's reply rows, so without this, new replies
        // would be appended after the old ones.
        contentView.removeAllViews()
        for (i in 0 until replyEntities.size) {
            val commentEntity = replyEntities[i]
            val childView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_comment_child, null)
            // Gives each inflated reply a distinct id inside the container, starting at 1000.
            childView.id = i + 1000

            //评论内容点击事件,回复 TYPE_REPLY
            var contentLayout = childView.findViewById<View>(R.id.constraint_layout_reply_content)
            onClickView(contentLayout) { onItemClickLintener?.invoke(helper.adapterPosition, commentEntity, TYPE_REPLY, false) }

            //点赞点击事件
            val likeLayout = childView.findViewById<View>(R.id.layout_item_commen_like)
            onClickView(likeLayout)
            { onItemClickLintener?.invoke(helper.adapterPosition, commentEntity, TYPE_LIKE, false) }

            val ll_all_view = childView.findViewById<LinearLayout>(R.id.ll_all_view)
            // The expand link shows only on the last shown reply and only when subs exceeds the
            // cap; 3 subs with a cap of 1 shows it on reply 0, while 1 sub hides it.
            if (i == replyEntities.size - 1 && (subs?.size ?: 0) > showChildCount) {
                ll_all_view.setVisibility(View.VISIBLE)
            } else {
                ll_all_view.setVisibility(View.GONE)
            }

            val childContent = childView.findViewById<TextView>(R.id.tv_commen_content)
            val content = commentEntity.content ?: ""
            val time = commentEntity.createDate ?: ""
            childContent.text = getContentText(content, time)
            val childName = childView.findViewById<TextView>(R.id.comment_person_name)
            childName.text = commentEntity.creator?.userNickName.toString()
            val childpersonPortrait = childView.findViewById<SimpleDraweeView>(R.id.comment_person_portrait)
            ImageLoader.loadImage(childpersonPortrait, commentEntity.creator?.headImgUrl
                    ?: "")
            childpersonPortrait.setOnClickListener(View.OnClickListener { })
            childpersonPortrait.setOnClickListener(View.OnClickListener { onItemClickUserLinstner?.invoke(commentEntity.creator?.userId) })
            val childlikeCount = childView.findViewById<TextView>(R.id.iv_like_count)
            val likeCount = commentEntity.statisticResult?.likeCount ?: 0L
            childlikeCount.text = if (likeCount > 0) likeCount.toString() else "0"
            var childLikeIcon = childView.findViewById<FontTextView>(R.id.font_tv_like_icon)
            val likeStatus = commentEntity.behaviorResult?.likeFlag

            //未点赞
            if (likeStatus == null || likeStatus != 1) {
                childLikeIcon.setTextColor(Color.parseColor("#D0D0D0"))
            } else {
                childLikeIcon.setTextColor(Color.parseColor("#F84747"))
            }

            val tvAll = childView.findViewById<TextView>(R.id.tv_all_view)
            // The number comes from subTotalCount, not subs.size; a subTotalCount of 7 with a cap
            // of 1 reads "展开 6 条评论".
            tvAll.setText("展开 " + (item.subTotalCount?.minus(showChildCount)) + " 条评论")
            // Bound for every reply, but the link can only be tapped where it was made visible
            // above.
            onClickView(ll_all_view) { onItemClickMoreReplyLinstner?.invoke(helper.adapterPosition, item) }
            //view添加到linearLayout中
            contentView.addView(childView)
        }
    }

    //把 yyyy-MM-dd HH:mm:ss 格式的时间转成 MM-dd
    fun getDayTime(time: String?): String {
        // Returns the MM-dd part of a yyyy-MM-dd HH:mm:ss string and an empty string when parsing
        // fails; new formatters are built on each call.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        try {
            val date = sdf.parse(time)
            val dayFormat = SimpleDateFormat("MM-dd")
            return dayFormat.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            return ""
        }
    }
}
