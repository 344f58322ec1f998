/*
 * Supplies the title views and the underline indicator for a tab navigator that drives a
 * ViewPager, with one title per string in mTitles. Each title uses a grey colour when unselected
 * and a dark colour when selected. Tapping a title moves the pager to that title's index.
 */
package com.bravavel.module_imui.adapter

import android.content.Context
import android.graphics.Color
import androidx.viewpager.widget.ViewPager
import com.bravavel.module_imui.common.dp2px
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.abs.IPagerIndicator
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.abs.IPagerTitleView
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView
import java.util.ArrayList

/**
 * 服务列表的标签栏：点击标签切换 ViewPager 的页
 */
class ServiceIndicatorNavigationAdapter(private val mViewPager: ViewPager, private val mTitles: ArrayList<String>) :
    CommonNavigatorAdapter() {

    override fun getCount(): Int = mTitles.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        return ScaleTransitionPagerTitleView(context).apply {
            minScale = 1f
            text = mTitles[index]
            textSize = 16f
            normalColor = Color.parseColor("#999999")
            selectedColor = Color.parseColor("#333333")
            // index is captured for each view, so every title switches to its own page.
            setOnClickListener { mViewPager.currentItem = index }
        }
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        return LinePagerIndicator(context).apply {
            mode = 1
            // The 2dp line height is converted to pixels for the current screen density.
            lineHeight = dp2px(2).toFloat()
            setColors(Color.parseColor("#3874F5"))
        }
    }
}
