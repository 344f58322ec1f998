/*
 * Builds the tab strip for a ViewPager. It makes one bold title per string in mDatas and a
 * TriangularWrapPagerIndicator filled with the COLOR_3874F5 resource. Tapping a title moves the
 * pager to that index and then notifies the optional Callback. A host can set that callback
 * through callbackActivity or by assigning the public callbackClass field.
 */
package com.bravavel.moudle_store.ui.adapter

import android.content.Context

import androidx.viewpager.widget.ViewPager

import com.bravavel.moudle_store.R
import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.abs.IPagerIndicator
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.abs.IPagerTitleView
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.indicators.TriangularWrapPagerIndicator
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView

import java.util.ArrayList

class StoreHomeNavigationAdapter(private val mViewPager: ViewPager, private val mDatas: ArrayList<String>) : CommonNavigatorAdapter() {

    /**
     * Stays null until a host registers a callback; title taps still switch pages without one.
     */
    var callbackClass: Callback? = null

    override fun getCount(): Int {

        return mDatas.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
        simplePagerTitleView.minScale = 1f
        simplePagerTitleView.setTypeFaceBold(true)
        // The first title gets 13 dp of left padding and 12 dp of right padding, while every other
        // title gets 7 dp on each side, giving the strip a wider start inset.
        if (index == 0) {
            simplePagerTitleView.setPadding(dp2px(13), 0, dp2px(12), 0)

        } else {
            simplePagerTitleView.setPadding(dp2px(7), 0, dp2px(7), 0)

        }

        simplePagerTitleView.text = mDatas.get(index)

        simplePagerTitleView.textSize = 16f

        // Titles use COLOR_333333 when unselected and color_white when selected.
        simplePagerTitleView.normalColor = simplePagerTitleView.findColor(R.color.COLOR_333333)
        simplePagerTitleView.selectedColor = simplePagerTitleView.findColor(R.color.color_white)
        // The pager is switched before the callback runs, so the callback sees the tapped page as
        // the current item.
        simplePagerTitleView.setOnClickListener {
            mViewPager.currentItem = index
            callbackClass?.onTitleClickListener(index)
        }
        return simplePagerTitleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val buttonPagerIndicator = TriangularWrapPagerIndicator(context)

        buttonPagerIndicator.setFillColor(buttonPagerIndicator.findColor(R.color.COLOR_3874F5))
        return buttonPagerIndicator
    }

    /**
     * Has the same effect as assigning callbackClass directly; each call replaces any earlier
     * callback.
     */
    fun callbackActivity(callback: Callback) {
        callbackClass = callback
    }
    interface Callback {
        fun onTitleClickListener(index: Int);
    }
}
