/*
 * Builds a CommonNavigator title strip and underline indicator for a ViewPager from plain title
 * strings, one title per entry in mDatas. A tap here sets the ViewPager's current item directly
 * instead of going through a callback. For that reason, mDatas must line up index for index with
 * the pager's pages.
 */
package com.valdaren.discover.ui.adapter

import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.viewpager.widget.ViewPager

import com.valdaren.discover.R
import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.abs.IPagerIndicator
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.abs.IPagerTitleView
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView

class CommonNavigationAdapter(
    private val mViewPager: ViewPager,
    private val mDatas: ArrayList<String>
) : CommonNavigatorAdapter() {


    override fun getCount(): Int {
        return mDatas.size
    }

    /**
     * Titles get 13dp side padding and 18sp text. Normal and selected colours are the same
     * resource, so colour does not mark the selected tab.
     */
    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        var simplePagerTitleView =
            ScaleTransitionPagerTitleView(context)
        simplePagerTitleView.run {
            setPadding(
                dp2px(13),
                0,
                dp2px(13),
                0
            )
            text = mDatas[index]
            textSize = 18f
            normalColor = findColor(R.color.COLOR_1F1F1F)
            selectedColor = findColor(R.color.COLOR_1F1F1F)
            setOnClickListener {
                // ViewPager clamps an index past its adapter's count to the last page.
                mViewPager.currentItem = index
            }
        }
        return simplePagerTitleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        var indicator =
            LinePagerIndicator(context)
        indicator.run {
            mode = 1
            // The indicator is shifted 2dp on both axes and drawn 2dp thick with a zero corner
            // radius. Its colour differs from the one CommonIndicatorAdapter uses.
            xOffset = dp2px(2f).toFloat()
            yOffset = dp2px(2f).toFloat()
            lineHeight = dp2px(2f).toFloat()
            roundRadius = dp2px(0f).toFloat()
            startInterpolator = AccelerateInterpolator()
            endInterpolator = DecelerateInterpolator(1.6f)
            setColors(findColor(R.color.COLOR_41D282))
        }
        return indicator
    }
}
