/*
 * Supplies a CommonNavigator with one bold 23sp title per string in mDatas and a rounded green
 * line indicator under the selected title. Tapping a title calls onTabChange with that title's
 * index, and the tap does nothing when no callback was given.
 */
package com.valdaren.module_group.ui.adapter

import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.viewpager.widget.ViewPager

import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_group.R
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.abs.IPagerIndicator
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.abs.IPagerTitleView
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView

class GroupNavigationAdapter(
    private val mViewPager: ViewPager,
    private val mDatas: ArrayList<String>,
    private val onTabChange: ((Int) -> Unit)? = null
) : CommonNavigatorAdapter() {

    /**
     * One tab per entry, so getTitleView receives indexes from 0 to mDatas.size - 1.
     */
    override fun getCount(): Int = mDatas.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        return ScaleTransitionPagerTitleView(context).apply {
            // The 15dp horizontal padding on both sides also sets the spacing between neighbouring
            // titles.
            setPadding(dp2px(15), 0, dp2px(15), 0)
            text = mDatas[index]
            textSize = 23f
            normalColor = findColor(R.color.COLOR_1F1F1F)
            // Normal and selected colors are the same resource, so a selected title does not
            // change color; only the scale transition and the indicator mark it.
            selectedColor = findColor(R.color.COLOR_1F1F1F)
            typeFaceBold = true
            setOnClickListener {
                onTabChange?.invoke(index)
            }
        }
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        return LinePagerIndicator(context).apply {
            mode = LinePagerIndicator.MODE_WRAP_CONTENT
            // dp2px gives whole pixels, which are converted to floats because the indicator takes
            // float dimensions.
            xOffset = dp2px(10f).toFloat()
            yOffset = dp2px(4f).toFloat()
            lineHeight = dp2px(3f).toFloat()
            roundRadius = dp2px(2f).toFloat()
            // The start edge accelerates and the end edge decelerates, so the line stretches and
            // then shrinks as it moves between titles.
            startInterpolator = AccelerateInterpolator()
            endInterpolator = DecelerateInterpolator(1.6f)
            colors = findColor(R.color.COLOR_41D282)
        }
    }
}
