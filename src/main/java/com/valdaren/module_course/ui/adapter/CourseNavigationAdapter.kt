/*
 * Supplies a compact tab bar with one bold, scaling title per string in mDatas and a rounded line
 * indicator under the selected title. A tapped title sets the ViewPager to its index and then
 * passes that index to the listen callback. Because listen is called only from the click listener,
 * swiping between pages never triggers it.
 */
package com.valdaren.module_course.ui.adapter

import android.content.Context

import androidx.viewpager.widget.ViewPager

import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_course.R
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.abs.IPagerIndicator
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.abs.IPagerTitleView
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView

import java.util.ArrayList

class CourseNavigationAdapter(private val mViewPager: ViewPager, private val mDatas: ArrayList<String>, private val listen:(Int)->Unit) :
        CommonNavigatorAdapter() {

    override fun getCount(): Int {
        return mDatas.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {

        return ScaleTransitionPagerTitleView(context).apply {
            // Padding is zeroed so the 16f titles sit close together, unlike the padded titles of
            // the college tab bar.
            setPadding(0, 0, 0, 0)
            text = mDatas[index]
            textSize = 16f
            normalColor = findColor(R.color.COLOR_333333)
            selectedColor = findColor(R.color.COLOR_1F1F1F)
            // The pager moves first, so listen runs after currentItem already holds the tapped
            // index.
            setOnClickListener {
                mViewPager.currentItem = index
                listen(index)
            }
            typeFaceBold = true
            minScale = 0.93f
        }
    }

    override fun getIndicator(
            context: Context
    ): IPagerIndicator {
        return LinePagerIndicator(context).apply {
            mode = 1
            // Sizes are in dp and converted to pixels; this indicator uses no custom
            // interpolators.
            xOffset = 6f.dp2px().toFloat()
            yOffset = 8f.dp2px().toFloat()
            lineHeight = 3f.dp2px().toFloat()
            roundRadius = 2f.dp2px().toFloat()
            colors = findColor(R.color.COLOR_41D282)
        }
    }
}
