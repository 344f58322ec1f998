/*
 * Shows pages of popular people in a pager, where each page holds a vertical list built from one
 * model's entities. Taps on child views inside a page go to onItemClickListener with four values:
 * the tapped view, the entity, the page position and the row position within that page.
 */
package com.valdaren.module_group.ui.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valdaren.module_core.common.extensions.inflate
import com.valdaren.module_core.common.extensions.verticalLinearLayoutManager
import com.valdaren.module_group.R
import com.valdaren.module_group.model.CommunityPopularPeopleEntity
import com.valdaren.module_group.model.CommunityPopularPeopleModel
import com.valdaren.module_ui.widget.grace_viewpager.GracePagerAdapter

class CommunityPopularVpAdapter(
    items: MutableList<CommunityPopularPeopleModel>,
    var onItemClickListener: ((View, CommunityPopularPeopleEntity, Int, Int) -> Unit)? = null
) : GracePagerAdapter<CommunityPopularPeopleModel>(items) {
    /**
     * Inflates the page layout without attaching it to the container; the list inside is filled
     * later in bindItemView.
     */
    override fun instantiateItemView(
        container: ViewGroup,
        item: CommunityPopularPeopleModel?,
        position: Int
    ): View {
        return container.inflate(
            R.layout.community_popular_banner_layout,
            container,
            false
        )
    }

    override fun bindItemView(
        view: View,
        item: CommunityPopularPeopleModel,
        position: Int,
        first: Boolean
    ) {
        val communityRecommendRv: RecyclerView =
            view.findViewById(R.id.community_recommend_banner_rv)!!
        // Every bind creates a new inner adapter and layout manager, so no list state carries over
        // from an earlier bind of this page.
        val popularAdapter = PopularInnerRvAdapter()
        communityRecommendRv.layoutManager = view.context.verticalLinearLayoutManager()
        communityRecommendRv.adapter = popularAdapter
        popularAdapter.setNewData(item.entities)
        // Plain row taps are consumed and do nothing; only child-view taps are forwarded below.
        popularAdapter.setOnItemClickListener { _, _, _ ->
        }
        popularAdapter.setOnItemChildClickListener { _, v: View, p: Int ->
            onItemClickListener?.invoke(v, popularAdapter.data[p], position, p)
        }

    }

}
