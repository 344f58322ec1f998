/*
 * Binds each CourseClassifyEntity to a course card. The user's userExt JSON string is parsed with
 * GsonUtils into UserExtInfo to get the specialty, which is joined with the user name on the
 * expert line. The bind also sets the cover, the completion badge and the hot tag. It then fills
 * the icon, content, time, count text and content start margin according to courseType. The
 * content's ConstraintLayout params are read before the courseType branch and written back after
 * it.
 */
package com.valdaren.discover.ui.adapter.homeadapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.valdaren.discover.R
import com.valdaren.discover.common.utils.getDayTime
import com.valdaren.module_course.model.CourseClassifyEntity
import com.valdaren.module_course.model.UserExtInfo
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

class HomeCourseAdapter : BaseQuickAdapter<CourseClassifyEntity, BaseViewHolder>(R.layout.item_np_home_course, null) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: CourseClassifyEntity) {

        val userExtStr = item.user?.userExt
        // JSON is parsed only when userExt is non-null and non-empty; otherwise special stays an
        // empty string.
        val hasSpecial = userExtStr.isNullOrEmpty().not()
        val special = if (hasSpecial) {
            GsonUtils.fromJson(userExtStr, UserExtInfo::class.java).special
        } else {
            ""
        }

        // The separator is shown only when both the user name and the specialty exist
        var sign = ""
        // With name "A" and special "B", the expert line is "A · B". With an empty special it is
        // "A" followed by two spaces. With no name it is two spaces followed by "B", because the
        // template keeps both fixed spaces.
        if (item.user?.userName.isNullOrEmpty() == false) {
            sign = if (special.isNullOrEmpty()) "" else "·"
        }
        helper.setText(R.id.course_classify_tv_expert, "${item.user?.userName ?: ""} $sign $special")
        ImageLoader.loadImage(helper.getView<SimpleDraweeView>(R.id.course_classify_sdv), item.coverPhoto)
        val mImage = helper.getView<ImageView>(R.id.course_classify_iv)
        val mTvUpdate = helper.getView<TextView>(R.id.course_classify_tv_update)
        // Value 0 hides the badge, and values 1 and 2 show it, each with its own fixed label. Any
        // other value leaves the badge as the recycled holder last had it.
        when (item.completed) {
            0 -> {
                mTvUpdate.visibility = View.GONE
            }
            1 -> {
                mTvUpdate.text = "更新中"
                mTvUpdate.visibility = View.VISIBLE
            }
            2 -> {
                mTvUpdate.text = "已完结"
                mTvUpdate.visibility = View.VISIBLE
            }
        }

        // Only hotFlag 1 shows the hot tag, and every other value hides it.
        if (item.hotFlag == 1) {
            helper.getView<TextView>(R.id.course_classify_tv_hot).visibility = View.VISIBLE
        } else {
            helper.getView<TextView>(R.id.course_classify_tv_hot).visibility = View.GONE
        }

        val courseTypeTag = helper.getView<TextView>(R.id.course_classify_tv_tag)
        val mTvContent = helper.getView<TextView>(R.id.course_classify_tv_content)
        val mTvTime = helper.getView<TextView>(R.id.course_classify_tv_time)
        // These params are changed inside the courseType branch and take effect only when they are
        // set back on mTvContent after the branch.
        val layoutParams = mTvContent.layoutParams as ConstraintLayout.LayoutParams

        val mTvTimes = helper.getView<TextView>(R.id.course_classify_tv_learn_num)
        // Types 1 and 2 differ only in icon and the suffix of the count text; both hide the tag
        // and time and give the content a 15dp start margin. For example, type 1 with viewCount
        // 120 shows "120" followed by its suffix. Type 3 shows the tag and the
        // getDayTime(startTime) text, sets the margin to 0 and counts onlines instead of
        // viewCount.
        when (item.courseType) {
            1 -> {
                mImage.setImageResource(R.mipmap.action_jiagntang)
                mTvContent.text = item.theme
                courseTypeTag.visibility = View.GONE
                mTvTime.visibility = View.GONE
                layoutParams.marginStart = 15.dp2px()
                mTvTimes.text = "${item.viewCount}人观看"
            }
            2 -> {
                mImage.setImageResource(R.mipmap.yinpinaction_jiagntang)
                mTvContent.text = item.theme
                courseTypeTag.visibility = View.GONE
                mTvTime.visibility = View.GONE
                layoutParams.marginStart = 15.dp2px()
                mTvTimes.text = "${item.viewCount}人听讲"
            }
            3 -> {
                mImage.setImageResource(R.mipmap.yinpinaction_jiagntang)
                courseTypeTag.visibility = View.VISIBLE
                mTvTime.visibility = View.VISIBLE
                mTvTime.text = getDayTime(item.startTime)
                mTvContent.text = item.theme
                layoutParams.marginStart = 0
                mTvTimes.text = "${item.onlines}人正在收听"
            }
        }
        // Setting the params back applies the margin. For a courseType outside 1 to 3, the params
        // go back unchanged.
        mTvContent.layoutParams = layoutParams
    }
}
