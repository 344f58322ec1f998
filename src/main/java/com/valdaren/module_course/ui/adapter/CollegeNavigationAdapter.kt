/*
 * Supplies a tab bar with one bold, scaling title per string in mDatas and a rounded line
 * indicator under the selected title. Tapping a title sets the shared ViewPager to the same index,
 * so mDatas must list the pager's pages in the same order and count. The indicator line starts
 * with an AccelerateInterpolator and ends with a DecelerateInterpolator of factor 1.6, giving a
 * quick start and a soft stop.
 */
package com.valdaren.module_course.ui.adapter

import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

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

class CollegeNavigationAdapter(private val mViewPager: ViewPager, private val mDatas: ArrayList<String>) :
    CommonNavigatorAdapter() {

    override fun getCount(): Int {
        return mDatas.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {

        // Each call builds a new title view for one index, with 15 dp of horizontal padding on
        // each side and 24f text.
        return ScaleTransitionPagerTitleView(context).apply {
            typeFaceBold = true
            setPadding(15.dp2px(), 0, 15.dp2px(), 0)
            text = mDatas[index]
            textSize = 24f
            normalColor = findColor(R.color.COLOR_333333)
            selectedColor = findColor(R.color.COLOR_1F1F1F)
            // The index is captured per view, so each title always moves the pager to its own
            // page.
            setOnClickListener { mViewPager.currentItem = index }
        }

    }

    override fun getIndicator(
        context: Context
    ): IPagerIndicator {
        return LinePagerIndicator(context).apply {
            mode = 1
            // Offsets, line height and corner radius are given in dp and converted to pixels, so
            // the line keeps its look across screen densities.
            xOffset = 10f.dp2px().toFloat()
            yOffset = 6f.dp2px().toFloat()
            lineHeight = 3f.dp2px().toFloat()
            roundRadius = 2f.dp2px().toFloat()
            startInterpolator = AccelerateInterpolator()
            endInterpolator = DecelerateInterpolator(1.6f)
            colors = findColor(R.color.COLOR_41D282)
        }
    }
}
