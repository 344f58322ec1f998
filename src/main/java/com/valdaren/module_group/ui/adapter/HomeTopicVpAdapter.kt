/*
 * Serves pages for a pager where each page is a vertical RecyclerView of hot topics.
 * instantiateItemView only inflates the page layout. bindItemView then builds a fresh
 * HomeHotTopicAdapter and layout manager, fills them with the item's topicList, and routes taps to
 * the dynamic-detail page.
 */
package com.valdaren.module_group.ui.adapter

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.valdaren.module_core.common.extensions.dp2px
import com.valdaren.module_group.R
import com.valdaren.module_group.model.HomeHotTopicInfo
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.widget.grace_viewpager.GracePagerAdapter
import com.valdaren.module_ui.widget.rv_item_decoration.HorizontalItemDecoration

class HomeTopicVpAdapter(items: List<HomeHotTopicInfo>) : GracePagerAdapter<HomeHotTopicInfo>(items) {

    override fun instantiateItemView(container: ViewGroup, item: HomeHotTopicInfo?, position: Int): View {
        return LayoutInflater.from(container.context)
                .inflate(R.layout.layout_home_hot_topic_banner, container, false)
    }

    override fun bindItemView(view: View, item: HomeHotTopicInfo, position: Int, first: Boolean) {
        val rv = view.findViewById<RecyclerView>(R.id.home_hot_topic_banner_rv)!!
        // A new adapter and layout manager are created on every bind. Because of that, the list
        // and the click listener always match the item being bound.
        val adapter = HomeHotTopicAdapter()
        rv.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
        rv.adapter = adapter
        // The decoration is kept on the RecyclerView, unlike the adapter. This check stops a page
        // that is bound more than once from stacking extra dividers.
        if (rv.itemDecorationCount == 0) {
            rv.addItemDecoration(HorizontalItemDecoration.Builder(view.context).margin(10.dp2px(), 10.dp2px()).color(ContextCompat.getColor(view.context, R.color.COLOR_E4E4E4)).size(1.dp2px()).build())
        }
        adapter.setNewData(item.topicList)
        adapter.setOnItemClickListener { _, view, position ->
            val bundle = Bundle()
            // The position indexes the topicList captured for this page. A null kid throws at this
            // point.
            bundle.putLong("kid", item.topicList[position].kid!!)
            RNUtil.openRNPage(view.context, "CircleDynamicDetails", bundle)
        }
    }
}
