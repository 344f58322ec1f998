/*
 * Builds the tab titles and the underline indicator for a CommonNavigator from a list of
 * CommonIndicatorInfo entries, one title per entry. Tapping a title does not move a pager here.
 * Instead it reports the tapped index to the Callback registered through callbackActivity, and
 * that callback decides what happens. The click handler reads callbackClass with !!, so
 * callbackActivity must be called before any title can be tapped.
 */
package com.valdaren.discover.ui.adapter

import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import com.valdaren.discover.R
import com.valdaren.discover.model.CommonIndicatorInfo
import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.abs.IPagerIndicator
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.abs.IPagerTitleView
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView

class CommonIndicatorAdapter(private val mChannels: ArrayList<CommonIndicatorInfo>) : CommonNavigatorAdapter() {

    var callbackClass: Callback? = null

    override fun getCount(): Int {
        return mChannels.size
    }

    override fun getTitleView(
        context: Context,
        index: Int
    ): IPagerTitleView {
        // Each call builds a new title view with 16dp side padding and bold 19sp text. Normal and
        // selected colours are the same resource, so colour does not change when a tab is
        // selected.
        var simplePagerTitleView =
            ScaleTransitionPagerTitleView(context)
        simplePagerTitleView.run {
            setPadding(
                dp2px(16),
                0,
                dp2px(16),
                0
            )
            text = mChannels[index].title
            textSize = 19f
            normalColor = findColor(R.color.COLOR_1F1F1F)
            selectedColor = findColor(R.color.COLOR_1F1F1F)
            typeFaceBold = true
            // Each listener captures its own index, so every title reports its own position.
            setOnClickListener { callbackClass!!.setOnTextChange(index) }
        }
        return simplePagerTitleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        var indicator =
            LinePagerIndicator(context)
        indicator.run {
            mode = 1
            xOffset = -dp2px(4f).toFloat()
            lineHeight = dp2px(2f).toFloat()
            roundRadius = dp2px(0f).toFloat()
            startInterpolator = AccelerateInterpolator()
            endInterpolator = DecelerateInterpolator(1.6f)
            setColors(findColor(R.color.COLOR_3874F5))
        }
        return indicator
    }
    interface Callback {
        fun setOnTextChange(index: Int)
    }
    fun callbackActivity(callback: Callback) {
        // Replaces any earlier callback, because only one listener is held.
        callbackClass = callback
    }
}
