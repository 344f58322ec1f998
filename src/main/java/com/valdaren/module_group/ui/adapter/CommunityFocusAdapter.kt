/*
 * Binds community posts to feed rows: author, relative time, a colored source label, text with a
 * tappable topic prefix, an image block, and like, comment and favorite counters. A full bind runs
 * convert, while a notify carrying the payload "thumbs_up" or "favorite" redraws only that counter
 * from the current item. Taps on the author, source, text, topic and comment count open screens by
 * name through RNUtil.openRNPage; thumbs-up and favorite taps go to the adapter's child-click
 * callback instead.
 */
package com.valdaren.module_group.ui.adapter

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_core.common.utils.CommonUtil
import com.valdaren.module_core.common.utils.toWebp
import com.valdaren.module_group.R
import com.valdaren.module_group.model.CommunityTopicEntity
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

class CommunityFocusAdapter : BaseQuickAdapter<CommunityTopicEntity, BaseViewHolder>(R.layout.item_home_community_topic) {

    /**
     * Payload binds skip convert so only one counter changes; the first payload decides which, and
     * any other string leaves the row unchanged.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val string = payloads[0] as String
            // The position is lowered by one before indexing data, so position 1 reads data[0];
            // the item must already hold the new flag and count.
            val item = data[position - 1] as CommunityTopicEntity
            when (string) {
                "thumbs_up" -> {
                    val thumbsUpView = holder.getView<TextView>(R.id.home_newest_tv_thumbs_up)
                    thumbsUpView.isSelected = item.likeFlag == 1
                    // A null or non-positive like count shows "0", e.g. likes = -1 gives "0" and
                    // likes = 12 gives "12"; convert applies the same rule.
                    thumbsUpView.text = if ((item.likes ?: 0L) > 0L) {
                        item.likes.toString()
                    } else {
                        "0"
                    }
                }
                "favorite" -> {
                    val thumbsUpView = holder.getView<TextView>(R.id.home_newest_tv_favorite)
                    thumbsUpView.isSelected = item.favoriteFlag == 1
                    thumbsUpView.text = item.favorites.toString()
                }
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: CommunityTopicEntity) {
        ImageLoader.loadImage(helper.getView<SimpleDraweeView>(R.id.home_newest_sdv_portrait), item.userImg?.toWebp(30))
        // The user name is used unless null or empty, then the nickname, then an empty string.
        val userName = if (item.userName.isNullOrEmpty()) {
            item.userNickName ?: ""
        } else {
            item.userName ?: ""
        }
        helper.setText(R.id.home_newest_tv_name, userName)
        helper.setText(R.id.home_newest_tv_time, CommonUtil.getFriendlyTimeSpanByNow(item.createDate))
        val sourceView = helper.getView<TextView>(R.id.home_newest_tv_from)
        val tvGroupDesc = helper.getView<TextView>(R.id.home_newest_tv_group_desc)
        val tvMore = helper.getView<TextView>(R.id.home_newest_tv_more)
        val tvIdentity = helper.getView<ImageView>(R.id.home_newest_iv_identity)
        // sourceType 0 shows the friend label; any other value shows the circle name, cut to its
        // first 6 characters plus "..." when longer, so an 8-character name shows 6 characters and
        // "...", while a 6-character one stays whole.
        val sourceText = if (item.sourceType == 0) {
            "来自 好友动态"
        } else {
            val text = if ((item.circleName ?: "").length > 6) {
                (item.circleName ?: "").substring(0, 6) + "..."
            } else {
                item.circleName ?: ""
            }
            "来自 $text"
        }
        val stringBuilder = SpannableString(sourceText)
        // Coloring starts at index 2, the space after the two-character prefix, so only the prefix
        // keeps the default color.
        stringBuilder.setSpan(ForegroundColorSpan(mContext.findColor(R.color.COLOR_41D282)), 2, sourceText.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        sourceView.text = stringBuilder

        val topicsText = if (item.topicName.isNullOrEmpty()) {
            ""
        } else {
            "#${item.topicName}#"
        }
        // The topic, wrapped in # marks, goes ahead of the text so the spans below cover exactly
        // the range 0 until topicsText.length.
        val contentText =  topicsText+ item.texts
        val contentStringBuilder = SpannableString(contentText)
        contentStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                // A null topicId is sent as 0.
                bundle.putLong("topicId", item.topicId?.toLong() ?: 0)
                RNUtil.openRNPage(mContext, "TopicScreen", bundle)
            }

            override fun updateDrawState(ds: TextPaint) {
                // 去掉下划线
                ds.isUnderlineText = false
            }
        }, 0, topicsText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        contentStringBuilder.setSpan(ForegroundColorSpan(mContext.findColor(R.color.COLOR_3D97EA)), 0, topicsText.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        tvGroupDesc.text = contentStringBuilder
        // LinkMovementMethod passes touches to the ClickableSpan; without it the topic would not
        // react to taps.
        tvGroupDesc.movementMethod = LinkMovementMethod.getInstance()
        // Line count is only known after layout, so the check waits for the next pre-draw; the
        // listener removes itself first so it runs once per bind, and more than 4 lines, e.g. 5,
        // shows the more label.
        tvGroupDesc.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                tvGroupDesc.viewTreeObserver.removeOnPreDrawListener(this)
                if (tvGroupDesc.lineCount > 4) {
                    LogUtils.e("-----tvDesc.lineCount" + "${tvGroupDesc.lineCount}")
                    tvMore.visibility = View.VISIBLE
                } else {
                    tvMore.visibility = View.GONE
                }
                return true
            }
        })
        // Tapping the text opens the post detail with kid, or 0 when kid is null.
        tvGroupDesc.setOnClickListener {
            val bundle = Bundle()
            bundle.putLong("kid", item.kid?.toLong() ?: 0)
            RNUtil.openRNPage(mContext, "CircleDynamicDetails", bundle)
        }

        // Setting both branches also resets the badge on a recycled row.
        if (item.lectureFlag == 1) {
            tvIdentity.visibility = View.VISIBLE
        } else {
            tvIdentity.visibility = View.GONE
        }
        // --------- 图片控制
        val clImage = helper.getView<ConstraintLayout>(R.id.home_newest_cl_img)
        val sdvBigImage = helper.getView<SimpleDraweeView>(R.id.home_newest_sdv_big)
        val clImages = helper.getView<ConstraintLayout>(R.id.home_newest_cl_imgs)
        val groupCl = helper.getView<Group>(R.id.home_newest_cl_group)

        val imagesUrl = item.images
        // images is a comma-separated list; a null or empty string hides the whole block, since
        // splitting "" yields one empty entry.
        val imageStrings = imagesUrl?.split(",")
        // 图片数量控制
        if (imageStrings != null && imageStrings.isNotEmpty() && imageStrings[0].isNotEmpty()) {
            clImage.visibility = View.VISIBLE
            // One or two URLs show only the first as a single large image, e.g. "a,b" shows a;
            // three or more fill the three-cell grid with the first three.
            if (imageStrings.size < 3) {
                // 展示单张图片
                sdvBigImage.visibility = View.VISIBLE
                clImages.visibility = View.GONE
                ImageLoader.loadImage(sdvBigImage, imageStrings[0].toWebp(317))
            } else {
                // 展示多张图片
                clImages.visibility = View.VISIBLE
                sdvBigImage.visibility = View.GONE
                val sdvLeftImage = helper.getView<SimpleDraweeView>(R.id.home_newest_sdv_left)
                val sdvRightUpImage = helper.getView<SimpleDraweeView>(R.id.home_newest_sdv_right_up)
                val sdvRightBelowImage = helper.getView<SimpleDraweeView>(R.id.home_newest_sdv_right_below)
                ImageLoader.loadImage(sdvLeftImage, imageStrings[0].toWebp(180))
                ImageLoader.loadImage(sdvRightUpImage, imageStrings[1].toWebp(130))
                ImageLoader.loadImage(sdvRightBelowImage, imageStrings[2].toWebp(130))
                // Past three, the overlay shows how many are not displayed, e.g. 5 URLs shows 2.
                if (imageStrings.size > 3) {
                    // 展示图片数量
                    groupCl.visibility = View.VISIBLE
                    helper.setText(R.id.home_newest_tv_right_num, (imageStrings.size - 3).toString())
                } else {
                    groupCl.visibility = View.GONE
                }
            }
        } else {
            clImage.visibility = View.GONE
        }
        val thumbsUpView = helper.getView<TextView>(R.id.home_newest_tv_thumbs_up)
        val commentView = helper.getView<TextView>(R.id.home_newest_tv_message)
        val favoriteView = helper.getView<TextView>(R.id.home_newest_tv_favorite)
        thumbsUpView.isSelected = item.likeFlag == 1
        favoriteView.isSelected = item.favoriteFlag == 1
        thumbsUpView.text = if ((item.likes ?: 0L) > 0L) {
            item.likes.toString()
        } else {
            "0"
        }
        commentView.text = item.comments.toString()
        favoriteView.text = item.favorites.toString()

        // These two views report taps to the adapter's child-click callback rather than a listener
        // here; the payload path above redraws them after a change.
        helper.addOnClickListener(R.id.home_newest_tv_thumbs_up)
        helper.addOnClickListener(R.id.home_newest_tv_favorite)
        helper.getView<ConstraintLayout>(R.id.home_newest_cl_person).setOnClickListener {
            // Without a createUserId the tap does nothing.
            item.createUserId?.let { createUserId ->
                val bundle = Bundle()
                bundle.putLong("uid", createUserId)
                RNUtil.openRNPage(mContext, "MasterMainPage", bundle)
            }
        }
        //圈子主页跳转
        sourceView.setOnClickListener {
            // Only sourceType 1 opens the circle home page; 0 and other values ignore the tap, and
            // a null circleId is sent as 0.
            if (item.sourceType == 1) {
                val bundle = Bundle()
                bundle.putLong("circleId", item.circleId?.toLong() ?: 0)
                RNUtil.openRNPage(mContext, "CircleHomepageScreen", bundle)
            }
        }
        helper.getView<TextView>(R.id.home_newest_tv_message).setOnClickListener {
            // With a null kid nothing opens; fromComment tells the detail page it was reached from
            // the comment count.
            item.kid?.let { kid ->
                val bundle = Bundle()
                bundle.putLong("kid", kid)
                bundle.putBoolean("fromComment", true)
                RNUtil.openRNPage(mContext, "CircleDynamicDetails", bundle)
            }
        }
    }

}
