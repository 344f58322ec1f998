/*
 * Binds each CourseClassifyEntity into a recycled course-list row of the item_expert_course layout
 * through BaseQuickAdapter's convert callback. The row is filled in a fixed sequence: completion
 * label, hot badge, then the icon, title and tag for each course type, then the purchase block.
 * The purchase block sets the time and learn-button visibility again, so the order of these steps
 * decides what finally shows. Prices arrive in hundredths and are shown as whole units or with two
 * decimals plus the 营养贝 suffix. A VIP price row appears only for unpaid courses when joinVip is
 * true.
 */
package com.valdaren.module_course.ui.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.LeadingMarginSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.valdaren.module_core.common.utils.getDayTime
import com.valdaren.module_course.R
import com.valdaren.module_course.model.CourseClassifyEntity
import com.valdaren.module_course.model.UserExtInfo
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader
import java.text.DecimalFormat

/**
 * description： 课程列表adapter
 */
class ItemCourseAdapter :
    BaseQuickAdapter<CourseClassifyEntity, BaseViewHolder>(
        R.layout.item_expert_course, null) {

    override fun convert(helper: BaseViewHolder, item: CourseClassifyEntity) {
        val userExt = item.user?.userExt
        // userExt holds a JSON string that Gson parses into UserExtInfo to read special; a null or
        // empty string skips parsing and yields an empty string.
        val userExtInfo = if (!userExt.isNullOrEmpty()) {
            GsonUtils.fromJson(userExt, UserExtInfo::class.java).special
        } else {
            ""
        }
        if (!item.user?.userName.isNullOrEmpty()) {
            if (!userExtInfo.isNullOrEmpty()) {
            }
        }
        helper.setText(R.id.course_classify_tv_expert, item.merchantName ?: "")
        ImageLoader.loadImage(helper.getView<SimpleDraweeView>(R.id.course_classify_sdv), item.coverPhoto)

        val courseIv = helper.getView<ImageView>(R.id.course_classify_iv)
        val tvIsUpdate = helper.getView<TextView>(R.id.course_classify_tv_update)
        // completed maps 0 to hidden, 1 to the in-update label and 2 to the finished label; other
        // values leave the view as the recycled row had it. For live courses the label is set
        // again further down.
        when (item.completed) {
            0 -> tvIsUpdate.visibility = View.GONE
            //更新中
            1 -> {
                tvIsUpdate.text = "更新中"
                tvIsUpdate.visibility = View.VISIBLE
            }
            2 -> {
                tvIsUpdate.text = "已完结"
                tvIsUpdate.visibility = View.VISIBLE
            }
        }

        // Both branches set visibility explicitly because rows are recycled and would otherwise
        // keep the previous item's hot badge.
        if (item.hotFlag == 1) {
            helper.getView<TextView>(R.id.course_classify_tv_hot).visibility = View.VISIBLE
        } else {
            helper.getView<TextView>(R.id.course_classify_tv_hot).visibility = View.GONE
        }

        val tvTag = helper.getView<TextView>(R.id.course_classify_tv_tag)
        val tvContent = helper.getView<TextView>(R.id.course_classify_tv_content)
        val tvDesc = helper.getView<TextView>(R.id.course_classify_tv_desc)
        val tvTime = helper.getView<TextView>(R.id.course_classify_tv_time)

        tvDesc.text = item.subTheme
        // The subtitle text is filled in, but the view is kept hidden in this row.
        tvDesc.visibility = View.GONE
        when (item.courseType) {
            //视频
            1 -> {
                courseIv.setImageResource(R.mipmap.shipin)
                tvTag.visibility = View.GONE
                tvTime.visibility = View.GONE
                tvContent.text =
                    item.theme

            }
            //音频
            2 -> {
                courseIv.setImageResource(R.mipmap.yinpin)
                tvTag.visibility = View.GONE
                tvTime.visibility = View.GONE
                tvContent.text =
                    item.theme

            }
            //直播
            3 -> {
                courseIv.setImageResource(R.mipmap.yinpin)
                tvTag.visibility = View.VISIBLE
                //标题文字左缩进显示直播标签
                val content =
                    SpannableString(item.theme)

                //设置左缩进44
                content.setSpan(LeadingMarginSpan.Standard(44.dp2px(), 0), 0, content.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)


                tvContent.text = content


                // This time visibility is provisional: the purchase block below sets tvTime again
                // for every course, so a paid live course ends with its start time shown and an
                // unpaid one ends with the time hidden.
                if (item.hasPaid == 1) {
                    tvTime.visibility = View.GONE
                } else {
                    tvTime.visibility = View.VISIBLE
                    tvTime.text = item.startTime.getDayTime()
                }

                // Runs after the completed switch above, so for live courses completed 0 shows the
                // live-now label and any other value hides it, overriding the earlier mapping.
                if (item.completed==0){
                    tvIsUpdate.text = "直播中"
                    tvIsUpdate.visibility = View.VISIBLE
                }else{
                    tvIsUpdate.visibility = View.GONE
                }


            }
        }

        val tvLearn = helper.getView<TextView>(R.id.course_classify_tv_learn)
        val tvPrice = helper.getView<TextView>(R.id.course_classify_tv_price)
        val clVipPrice = helper.getView<ConstraintLayout>(R.id.courses_vip_price_cl)



        //已购买
        if (item.hasPaid == 1) {

            //1.直播
            //2.视频音频
            if (item.courseType != 3) {
                // Paid non-live courses show the learn button instead of a time; paid live courses
                // hide the button and show the start time formatted by getDayTime.
                tvLearn.visibility = View.VISIBLE
                tvTime.visibility = View.GONE
            } else {
                tvLearn.visibility = View.GONE

                tvTime.visibility = View.VISIBLE
                tvTime.text =
                    item.startTime.getDayTime()
            }
            //隐藏价格
            tvPrice.visibility = View.GONE
            clVipPrice.visibility = View.GONE
        } else {
            // Unpaid courses hide the time and the learn button and show the price; the VIP row
            // starts visible and is hidden again below unless joinVip is true.
            tvTime.visibility = View.GONE

            //学习按钮隐藏
            tvLearn.visibility = View.GONE
            tvPrice.visibility = View.VISIBLE
            clVipPrice.visibility = View.VISIBLE

            val priceFormat = DecimalFormat("0.00")

            // coursePrice is in hundredths: 1200 leaves remainder 0 and prints as 12, while 1250
            // becomes 12.5 and DecimalFormat gives 12.50. A null price fails the remainder test
            // and falls through to an empty string, so only the unit suffix is shown.
            val price = "${
                if (item.coursePrice?.rem(100.0) == 0.0) {
                    item.coursePrice?.div(100)?.toInt().toString()
                } else {
                    item.coursePrice?.div(100)?.let { priceFormat.format(it) } ?: ""
                }
            }营养贝"
            tvPrice.text = price


            // A null joinVip hides the VIP row just as false does, through the run fallback.
            item.joinVip?.let {
                if (it) {
                    //是vip，展示专属价格
                    clVipPrice.visibility = View.VISIBLE
                    val vipPrice = if (item.vipPrice?.rem(100.0) == 0.0) {
                        item.vipPrice?.div(100)?.toInt().toString()
                    } else {
                        item.vipPrice?.div(100)?.let { priceFormat.format(it) } ?: ""
                    }
                    val vipPriceText = "${vipPrice}营养贝"


                    // AbsoluteSizeSpan(17, true) sizes only the number part, the first
                    // vipPrice.length characters, at 17dp, leaving the unit in the view's own text
                    // size.
                    helper.setText(R.id.courses_vip_price_tv, SpannableString(vipPriceText)
                        .apply {
                            this.setSpan(AbsoluteSizeSpan(17, true),
                                0,
                                vipPrice.length,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        })


                } else {
                    clVipPrice.visibility = View.GONE
                }
            } ?: run { clVipPrice.visibility = View.GONE }
        }
        //xxx人学习
        val tvLearnChapterNum = helper.getView<TextView>(R.id.course_classify_tv_learn_num_chapter)
        val chapterText = "${item.sectionCount}讲"
        // Only video courses (type 1) get the watch wording; audio, live and any other type get
        // the listen wording. A null joinCount shows as 0, and joinCount 3 with sectionCount 10
        // gives 3人观看 | 10讲 for a video.
        val s = if (item.courseType == 1) {
            tvLearn.text = "立即观看"
            "${item.joinCount?:0}人观看 | $chapterText"
        } else {
            tvLearn.text = "立即听讲"
            "${item.joinCount?:0}人听讲 | $chapterText"
        }

        tvLearnChapterNum.text = s
    }
}
