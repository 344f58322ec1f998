/*
 * Pages of a GracePagerAdapter, each holding a vertical list of nutrition terms.
 * instantiateItemView only inflates the banner layout. bindItemView then gives each page a new
 * FollowNutritionAdapter filled with that page's followList, and tapping a row opens
 * "NounInfoScreen" through RNUtil.
 */
package com.valdaren.discover.ui.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valdaren.discover.R
import com.valdaren.discover.model.FollowVpInfo
import com.valdaren.module_core.common.extensions.verticalLinearLayoutManager
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.widget.grace_viewpager.GracePagerAdapter

class FollowVpAdapter(items: List<FollowVpInfo>, context: Context) :
    GracePagerAdapter<FollowVpInfo>(items) {

    private var mContext: Context = context

    override fun instantiateItemView(container: ViewGroup, item: FollowVpInfo?, position: Int): View {
        return LayoutInflater.from(container.context)
            .inflate(R.layout.layout_home_course_banner, container, false)
    }

    override fun bindItemView(view: View, item: FollowVpInfo, position: Int, first: Boolean) {
        val fRecyclerView = view.findViewById(R.id.home_course_banner_rv) as RecyclerView
        val fAdapter = FollowNutritionAdapter()
        fRecyclerView.run {
            layoutManager = view.context.verticalLinearLayoutManager()
            adapter = fAdapter
        }
        fAdapter.setNewData(item.followList)
        // This position is the row's index in followList and shadows the page position. A null
        // list entry or null kid opens nothing. Otherwise kid is converted with toLong() and
        // passed as a string under the key "kid".
        fAdapter.setOnItemClickListener { _, _, position ->
            item.followList?.get(position)?.kid?.let { kid ->
                val bundle = Bundle()
                bundle.putString("kid", kid.toLong().toString())
                RNUtil.openRNPage(mContext, "NounInfoScreen", bundle)
            }
        }

    }
}
