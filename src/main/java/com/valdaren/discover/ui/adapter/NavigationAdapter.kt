/*
 * Supplies the tab titles and underline indicator for a navigator bound to a ViewPager, with one
 * title per string in mDatas. Tapping a title sets the pager's current item to that title's index.
 * Taps on the first title are also timed against lastClickTime, and a repeat tap within 500 ms
 * asks the DiscoverFragment to scroll to top.
 */
package com.valdaren.discover.ui.adapter

import android.content.Context
import android.graphics.Typeface
import androidx.viewpager.widget.ViewPager
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import com.valdaren.discover.R
import com.valdaren.discover.ui.fragment.DiscoverFragment
import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_core.common.extensions.dp2px
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.abs.IPagerIndicator
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.abs.IPagerTitleView
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView

class NavigationAdapter(
    private val mViewPager: ViewPager,
    private val mDatas: ArrayList<String>,
    private var fragment: DiscoverFragment
) : CommonNavigatorAdapter() {
    /**
     * Starts at 0, so the first tap on tab 0 is always far past the 500 ms window and only records
     * its time.
     */
    private var lastClickTime: Long = 0;

    override fun getCount(): Int {
        return mDatas.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
        // mDatas[index] throws if index is outside the list, so getCount bounds the indexes
        // requested.
        simplePagerTitleView.text = mDatas[index]
        simplePagerTitleView.textSize = 22f
        simplePagerTitleView.typeface = Typeface.DEFAULT_BOLD
        // Unselected and selected text colours, resolved from resources through the view's own
        // context.
        simplePagerTitleView.normalColor = simplePagerTitleView.findColor(R.color.COLOR_999999)
        simplePagerTitleView.selectedColor = simplePagerTitleView.findColor(R.color.COLOR_1F1F1F)
        simplePagerTitleView.setOnClickListener {
            // A second tap on the first tab within 500 ms counts as a double click
            if (index == 0) {
                val currentTime = System.currentTimeMillis()
                // A double click leaves lastClickTime unchanged, so every further tap within 500
                // ms of the recorded tap also fires scrollToTop.
                if (currentTime - lastClickTime <= 500) {
                    fragment.scrollToTop()
                } else {
                    lastClickTime = currentTime
                }
            }
            // This runs after the double-click check on every tap, so a double click on tab 0 both
            // scrolls to top and keeps tab 0 selected.
            mViewPager.currentItem = index
        }
        return simplePagerTitleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.mode = 1
        // Offsets and line height are given in dp and turned into pixels, so the underline keeps
        // its size across screen densities.
        indicator.yOffset = dp2px(4f)
        indicator.xOffset = dp2px(-6f)
        indicator.lineHeight = dp2px(4f)
        indicator.roundRadius = dp2px(0f)
        indicator.startInterpolator = AccelerateInterpolator()
        // The two ends of the line get different easing, accelerating at the start and
        // decelerating at the end.
        indicator.endInterpolator = DecelerateInterpolator(1.6f)
        indicator.colors = indicator.findColor(R.color.COLOR_41D282)
        return indicator
    }
}
