/*
 * Supplies the tab titles of a channel navigator from a replaceable list of news channels, one
 * ScaleTransitionPagerTitleView per channel. Tapping a tab first tells the fragment's channel
 * helper which index was selected, then asks the fragment to switch to that channel. No indicator
 * is drawn under the tabs.
 */
package com.valdaren.discover.ui.adapter.newsadapter

import android.content.Context

import com.valdaren.discover.R
import com.valdaren.discover.model.NewsChannel
import com.valdaren.discover.ui.fragment.NewsFragment
import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.abs.IPagerIndicator
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.abs.IPagerTitleView
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView

import java.util.ArrayList

class NewsChannelAdapter(private val fra: NewsFragment, private var mChannels: ArrayList<NewsChannel>) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return mChannels.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
        // The 23dp right padding is the only spacing between tabs.
        simplePagerTitleView.setPadding(0,0,23.dp2px(),0)
        simplePagerTitleView.text = mChannels[index].classifyName
        simplePagerTitleView.textSize = 18.0f
        simplePagerTitleView.normalColor = simplePagerTitleView.findColor(R.color.COLOR_0D0D0D)
        simplePagerTitleView.selectedColor = simplePagerTitleView.findColor(R.color.COLOR_1F1F1F)
        // The helper updates the selection state before switchChannel runs for the same index.
        simplePagerTitleView.setOnClickListener {
            fra.mChannelHelper.handlePageSelected(index)
            fra.switchChannel(index)
        }
        return simplePagerTitleView
    }

    /**
     * This only swaps the list reference, so title views already built keep their old text until
     * the navigator asks for new ones.
     */
    fun setNewData(channels: ArrayList<NewsChannel>){
        mChannels = channels
    }

    /**
     * Returning null leaves the navigator without an indicator.
     */
    override fun getIndicator(context: Context): IPagerIndicator? = null

}
