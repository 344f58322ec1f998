/*
 * Binds CourseClassifyEntity items into the compact item_relate_course row: cover image, a type
 * icon, completion and hot badges, and title and subtitle text, with no price, purchase or
 * live-status handling.
 */
package com.valdaren.module_course.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.valdaren.module_course.R
import com.valdaren.module_course.model.CourseClassifyEntity
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

class RelateCourseAdapter :
    BaseQuickAdapter<CourseClassifyEntity, BaseViewHolder>(
        R.layout.item_relate_course, null) {

    override fun convert(helper: BaseViewHolder, item: CourseClassifyEntity) {
        ImageLoader.loadImage(helper.getView<SimpleDraweeView>(R.id.relate_course_sdv), item.coverPhoto)
        val courseIv = helper.getView<ImageView>(R.id.relate_course_iv)

        // Audio (2) and live (3) share the same icon; any other type leaves whatever icon the
        // recycled view last had.
        when (item.courseType) {
            //视频
            1 -> {
                courseIv.setImageResource(R.mipmap.shipin)
            }
            //音频
            2 -> {
                courseIv.setImageResource(R.mipmap.yinpin)

            }
            //直播
            3 -> {
                courseIv.setImageResource(R.mipmap.yinpin)
            }
        }


        val tvIsUpdate = helper.getView<TextView>(R.id.relate_course_tv_update)
        val tvIsHot = helper.getView<TextView>(R.id.relate_course_tv_hot_flag)
        // completed 0 hides the badge, while 1 and 2 show the in-update and finished labels;
        // unmatched values keep the recycled row's state.
        when (item.completed) {
            0 -> tvIsUpdate.visibility = View.GONE
            // 更新中
            1 -> {
                tvIsUpdate.text = "更新中"
                tvIsUpdate.visibility = View.VISIBLE
            }
            2 -> {
                tvIsUpdate.text = "已完结"
                tvIsUpdate.visibility = View.VISIBLE
            }
        }

        when (item.hotFlag) {
            //是热门
            1 -> tvIsHot.visibility = View.VISIBLE
            //非热门
            else -> tvIsHot.visibility = View.GONE
        }

        // setText returns the holder, so the title and subtitle are set in one chained call.
        helper.setText(R.id.relate_course_tv_content, item.theme)
            .setText(R.id.relate_course_tv_desc, item.subTheme)
    }
}
