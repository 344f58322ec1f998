/*
 * Binds each popular-person entry to a recommendation row: portrait, lecturer badge, name, follow
 * button, and a one-line intro whose key part is shown in green. The follow button is registered
 * as a child click target, so the screen that owns the adapter handles follow taps through its
 * child-click listener. A tap anywhere else on the row opens the person's page and sets the shared
 * shouldRefreshPopular flag, which makes the recommend screen reload popular people when it
 * resumes.
 */
package com.valdaren.module_group.ui.adapter

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_group.R
import com.valdaren.module_group.model.CommunityPopularPeopleEntity
import com.valdaren.module_group.ui.fragment.shouldRefreshPopular
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

/**
 * 热门推荐列表
 */
class PopularInnerRvAdapter : BaseQuickAdapter<CommunityPopularPeopleEntity, BaseViewHolder>(R.layout.community_popular_rv_item) {


    override fun convert(helper: BaseViewHolder, item: CommunityPopularPeopleEntity) {
        ImageLoader.loadImage(helper.getView<SimpleDraweeView>(R.id.community_recommend_popular_portrait), item.userImg)
        // setGone shows the badge only when ifLecturer is 1; a null value counts as 0 and hides
        // it.
        helper.setGone(R.id.community_recommend_popular_user_label_iv, (item.ifLecturer ?: 0) == 1)
        helper.setText(R.id.community_recommend_popular_name, item.userName)
        // A followStatus of 1 means already followed. The label and the selected state use the
        // same test, so the button's text and its drawable state always agree; null or any other
        // value shows the plain follow label.
        helper.setText(R.id.community_recommend_popular_iv_follow, if (item.followStatus != null && item.followStatus == 1) "已关注" else "关注")
        (helper.getView<View>(R.id.community_recommend_popular_iv_follow) as TextView).isSelected = item.followStatus != null && item.followStatus == 1
        helper.addOnClickListener(R.id.community_recommend_popular_iv_follow)
        var domain = item.domain ?: ""
        var circleName = item.circleName ?: ""
        // Names longer than 6 characters keep their first 6 plus an ellipsis, so a 9-character
        // name becomes 6 characters followed by three dots.
        if (circleName.isNotEmpty() && circleName.length > 6) {
            circleName = "${circleName.slice(0..5)}..."
        }
        val msgView = helper.getView<TextView>(R.id.community_recommend_popular_tv_intro)
        // Non-lecturers (ifLecturer null or anything but 1) get the post-count sentence, and
        // lecturers get the domain sentence.
        val sp = if (item.ifLecturer == null || item.ifLecturer != 1) {
            val text = "在${circleName}下有${item.sum}个帖子"
            SpannableStringBuilder(text).apply {
                // The span starts at 1, just after the one-character prefix, and covers
                // circleName.length characters. It must use the truncated name, because that is
                // the text placed in the sentence.
                setSpan(ForegroundColorSpan(mContext.findColor(R.color.COLOR_41D282)), 1, 1 + circleName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else {
            val text = "擅长${domain}领域"
            val tempSp = SpannableStringBuilder(text)
            // The prefix is two characters, so the green span runs from index 2 for domain.length
            // characters.
            tempSp.setSpan(ForegroundColorSpan(mContext.findColor(R.color.COLOR_41D282)), 2, 2 + domain.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Only this branch sets end ellipsizing, and the setting stays on the TextView when
            // the holder is later reused for another row.
            msgView.ellipsize = TextUtils.TruncateAt.END
            tempSp
        }
        helper.setText(R.id.community_recommend_popular_tv_intro, sp)

        helper.itemView.setOnClickListener {
            val bundle = Bundle()
            // A missing userId is sent as uid 0.
            bundle.putLong("uid", item.userId?.toLong() ?: 0L)
            RNUtil.openRNPage(mContext, "MasterMainPage", bundle)
            shouldRefreshPopular = true
        }

    }
}
