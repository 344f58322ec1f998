/*
 * Binds one CourseClassifyEntity to a row of the course list layout through BaseQuickAdapter's
 * convert callback. The row shows the author's name with a specialty parsed from the user's JSON
 * extension field, a cover image, status, hot, type and price labels, and the join count. Numeric
 * codes on the entity choose what appears: completed drives the update label, courseType sets the
 * icon and the title margin, and hasPaid decides between a learn label and a price. Because rows
 * are reused, each branch sets visibility explicitly for the labels it handles.
 */
package com.valdaren.module_course.ui.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valdaren.module_core.common.extensions.dp2px
import com.valdaren.module_course.R
import com.valdaren.module_course.model.CourseClassifyEntity
import com.valdaren.module_course.model.UserExtInfo
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

/**
 * Null is passed as the initial data, so the adapter starts with no rows until data is supplied.
 */
class ItemCourseClassifyAdapter : BaseQuickAdapter<CourseClassifyEntity, BaseViewHolder>(R.layout.item_course_classify, null) {

    override fun convert(helper: BaseViewHolder, item: CourseClassifyEntity) {
        val user = item.user

        // The specialty is read by parsing user.userExt as UserExtInfo JSON. If userExt is empty
        // or missing, the specialty is an empty string, so the text reads like "Name · ".
        val course_classify_tv_expert: String?
        if (!TextUtils.isEmpty(user?.userExt)) {
            course_classify_tv_expert = GsonUtils.fromJson(user?.userExt, UserExtInfo::class.java).special
        } else {
            course_classify_tv_expert = ""
        }
        helper.setText(R.id.course_classify_tv_expert, user?.userName + " · " + course_classify_tv_expert)
        ImageLoader.loadImage(helper.getView(R.id.course_classify_sdv), item.coverPhoto)


        val course_classify_iv = helper.getView<ImageView>(R.id.course_classify_iv)
        val course_classify_tv_update = helper.getView<TextView>(R.id.course_classify_tv_update)


//        completed 0 未开课
//        1 更新中
//        2 已完结
        when (item.completed) {
            // Status 0 (not started) hides the label. Status 1 shows the updating text and status
            // 2 shows the finished text.
            0 -> {
                course_classify_tv_update.visibility = View.GONE
            }
            1 -> {
                course_classify_tv_update.text = "更新中"
                course_classify_tv_update.visibility = View.VISIBLE
            }
            2 -> {
                course_classify_tv_update.text = "已完结"
                course_classify_tv_update.visibility = View.VISIBLE
            }
        }
        helper.getView<TextView>(R.id.course_classify_tv_hot).apply {
            // Only hotFlag 1 shows the hot badge. Any other value, including null, hides it.
            if (item.hotFlag == 1) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        val course_classify_tv_tag = helper.getView<TextView>(R.id.course_classify_tv_tag)
        val course_classify_tv_content = helper.getView<TextView>(R.id.course_classify_tv_content)
        // The title's start margin is edited on its existing ConstraintLayout params, and those
        // params are written back after the when block.
        val tv_likeLayoutParams = course_classify_tv_content.layoutParams as ConstraintLayout.LayoutParams
//            课程类型 1:图文 2:音频 3:视频
        when (item.courseType) {
            1 -> {//图文
                course_classify_iv.setImageResource(R.mipmap.action_jiagntang)
                course_classify_tv_content.text = item.theme
                course_classify_tv_tag.visibility = View.GONE
                // Picture and audio courses hide the tag and indent the title by 15dp, which dp2px
                // converts to pixels.
                tv_likeLayoutParams.marginStart = dp2px(15)
            }
            2 -> {//音频
                course_classify_iv.setImageResource(R.mipmap.yinpinaction_jiagntang)
                course_classify_tv_content.text = item.theme
                course_classify_tv_tag.visibility = View.GONE
                tv_likeLayoutParams.marginStart = dp2px(15)
            }
            3 -> {//视频

                course_classify_iv.setImageResource(R.mipmap.yinpinaction_jiagntang)
                //视频课程展示
                course_classify_tv_tag.visibility = View.VISIBLE
                course_classify_tv_content.text = item.theme
                // Video courses show the tag and set the title's start margin to 0.
                tv_likeLayoutParams.marginStart = 0
            }
        }

        // Assigning the params back makes the view apply the changed margin, because editing the
        // object alone does not request a new layout.
        course_classify_tv_content.layoutParams = tv_likeLayoutParams

//        课程副标题
        helper.setText(R.id.course_classify_tv_desc, item.subTheme)

//       是否已购买：1 已购买
        val course_classify_tv_learn = helper.getView<TextView>(R.id.course_classify_tv_learn)
        val course_classify_tv_chapter_price = helper.getView<TextView>(R.id.course_classify_tv_chapter_price)
        // Any hasPaid value other than 1, including null, falls into the unpaid branch that shows
        // the price.
        when (item.hasPaid) {
            1 -> {//已购买
                course_classify_tv_learn.visibility = View.VISIBLE
                course_classify_tv_chapter_price.visibility = View.GONE
            }
            else -> {//未购买，显示价格
                course_classify_tv_learn.visibility = View.GONE
                course_classify_tv_chapter_price.visibility = View.VISIBLE
                var num: Long? = null
                val coursePrice = item.coursePrice
                if (coursePrice != null) {
                    // The stored price is divided by 100 and truncated to a whole number, so 1999
                    // becomes 19. When coursePrice is null, num stays null.
                    num = (coursePrice / 100).toLong()
                }

                // Non-video courses also show the section count, so 12 sections at a price of 1999
                // give "12讲 | 19 营养贝". Video courses show only the price.
                course_classify_tv_chapter_price.text =
                        if (item.courseType != 3) {
                            "${item.sectionCount}讲 | ${num} 营养贝"
                        } else {
                            "${num} 营养贝"
                        }
            }
        }

//        加入学习人数
        val course_classify_tv_learn_num = helper.getView<TextView>(R.id.course_classify_tv_learn_num)
        // Shows joinCount followed by the fixed suffix text.
        course_classify_tv_learn_num.text = "${item.joinCount}人加入学习"

    }

}
