/*
 * Supplies the title views and the line indicator for a CommonNavigator that drives the given
 * ViewPager, with one title per string in mDatas. Tapping a title switches the pager to that index
 * and then reports the index through the optional Callback. The callback can be set through
 * callbackActivity or by assigning callbackClass directly; if it is null, the click only changes
 * the page.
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

class ScreenNavigationAdapter(private val mViewPager: ViewPager, private val mDatas: ArrayList<String>) : CommonNavigatorAdapter() {

    /**
     * Stays null until a listener is registered; title clicks call it through a safe call, so
     * clicks before registration just switch pages.
     */
    var callbackClass: Callback? = null

    interface Callback {
        fun onTitleClickListener(index: Int)
    }

    //标题数量
    override fun getCount(): Int = mDatas.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {

        val colorTransitionPagerTitleView = ScaleTransitionPagerTitleView(context)
        //收缩占比
        colorTransitionPagerTitleView.setMinScale(0.93f)
        colorTransitionPagerTitleView.setTypeFaceBold(true)
        //设置点击标题距离
        if (index == 0) {
            colorTransitionPagerTitleView.setPadding(13.dp2px(), 0, 12.dp2px(), 0)
        } else {
            colorTransitionPagerTitleView.setPadding(7.dp2px(), 0, 7.dp2px(), 0)
        }

        //通过标题0 1 2 赋值
        colorTransitionPagerTitleView.text = mDatas[index]
        //设置字体大小
        colorTransitionPagerTitleView.setTextSize(17f)
        //未点击颜色
        colorTransitionPagerTitleView.setNormalColor(colorTransitionPagerTitleView.findColor(R.color.COLOR_333333))
        //点击 选中颜色
        colorTransitionPagerTitleView.setSelectedColor(colorTransitionPagerTitleView.findColor(R.color.COLOR_3874F5))
        //通过点击选中某个条目
        colorTransitionPagerTitleView.setOnClickListener {
            // The page switch happens first and the callback runs afterwards, receiving the same
            // index that was tapped.
            mViewPager.currentItem = index
            callbackClass?.onTitleClickListener(index)
        }
        return colorTransitionPagerTitleView
    }

    //指示器样式
    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        // The line uses MODE_EXACTLY, and its offset, height and corner radius are converted from
        // dp, so it looks the same across screen densities.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY)
        indicator.setYOffset(4f.dp2px())
        indicator.setLineHeight(3f.dp2px())
        indicator.setRoundRadius(2f.dp2px())
        //指示器颜色
        indicator.setColors(indicator.findColor(R.color.COLOR_3874F5))
        return indicator
    }

    fun callbackActivity(callback: Callback) {
        callbackClass = callback
    }

}
