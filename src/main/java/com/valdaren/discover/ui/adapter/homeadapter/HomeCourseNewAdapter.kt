/*
 * Binds each course-package row: the row's layout position picks a colour pair from the two
 * four-entry palettes in the companion object, and that pair tints the category badge's gradient,
 * the title and the usage count, while ImageLoader fills the background image. The colours repeat
 * every four rows, so the colour depends only on position and not on the data.
 */
package com.valdaren.discover.ui.adapter.homeadapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.valdaren.discover.R
import com.valdaren.discover.model.CourseEntity
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

/**
 * 课程包
 */
class HomeCourseNewAdapter : BaseQuickAdapter<CourseEntity, BaseViewHolder>(R.layout.item_home_new_course, null) {

    override fun convert(helper: BaseViewHolder, item: CourseEntity) {

        // Both lookups use the same modulo index, which works because the arrays have equal
        // length; layoutPosition 5 gives index 1, so cLeft is "#00c77f" and cRight is "#22e09b".
        val cLeft = ColorsArray[helper.layoutPosition % ColorsArray.size]
        val cRight = LightColorsArray[helper.layoutPosition % ColorsArray.size]



        //背景加载
        ImageLoader.loadImage(helper.getView<SimpleDraweeView>(R.id.sdv_course_img), item.backgroundImg)

        //分类背景
        val tv_course_classify = helper.getView<View>(R.id.tv_course_classify)

        // The LightColorsArray shade is listed first, so it sits on the left and the base
        // colour on the right.
        val gd = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, //从左到右渐变
                intArrayOf(Color.parseColor(cRight), Color.parseColor(cLeft)))//着色的颜色数组
        // The 12dp radius is converted to pixels, so the badge corners look the same on every
        // screen density.
        gd.cornerRadius = dp2px(12f).toFloat()
        tv_course_classify.background = gd

        helper.setText(R.id.tv_course_classify, item.categoryName)

        //标题
        helper.setText(R.id.tv_course_title, item.introduce)
        helper.setTextColor(R.id.tv_course_title, Color.parseColor(cLeft))

        //使用人数
        helper.setText(R.id.tv_course_people_num, item.viewCount.toString() + "人使用")


        // Inserting "cc" after the hash turns "#3d7ff6" into "#cc3d7ff6", an ARGB string that is
        // the title colour at alpha 0xcc, about 80% opacity.
        val tcolorStr = cLeft.replace("#", "#cc")
        helper.setTextColor(R.id.tv_course_people_num, Color.parseColor(tcolorStr))

    }

    companion object {
        val ColorsArray = arrayOf("#3d7ff6", "#00c77f", "#7456d2", "#ffa70e")
        val LightColorsArray = arrayOf("#5da6f8", "#22e09b", "#ab95f6", "#ffbc41")
    }


}
