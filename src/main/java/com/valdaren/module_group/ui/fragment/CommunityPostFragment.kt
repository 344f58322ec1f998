/*
 * Lists community posts in a staggered grid and pages through one parameter map that goes to the
 * presenter with every request. initData, onRefreshData and onLoadMoreData set pageNo (and
 * pageSize) and call getCommunityAllTopics with a load type. refreshTopics adds or removes
 * circleId in the same map before reloading, so the circle filter carries over to later pages and
 * pull-to-refresh. showCommunityTopics appends to or replaces the adapter data and moves
 * mCurrentPage forward only after a full page.
 */
package com.valdaren.module_group.ui.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.valdaren.module_core.base.fragment.BaseRefreshFragment
import com.valdaren.module_core.common.FIRST_LOAD
import com.valdaren.module_core.common.LOAD_MORE
import com.valdaren.module_core.common.REFRESH
import com.valdaren.module_group.model.CircleCategoryEntity
import com.valdaren.module_group.model.CommunityTopicModel
import com.valdaren.module_group.presenter.CommunityRecommendPresenter
import com.valdaren.module_group.ui.adapter.CommunityRecommendAdapter
import com.valdaren.module_group.ui.views.ICommunityRecommendView

/**
 * Posts of one circle (MoreTopicsActivity), all circles until one is chosen; paged like the
 * recommend list (load types 1 first page, 2 next page, 3 reload).
 */
class CommunityPostFragment : BaseRefreshFragment<ICommunityRecommendView, CommunityRecommendPresenter>(),
    ICommunityRecommendView {

    private val mAdapter = CommunityRecommendAdapter()
    private val mParams = HashMap<String, Any>()

    override fun initView() {
        mLayoutManagerType = LayoutManagerType.VERTICAL_STAGGERED_GRID_LAYOUT_MANAGER
        super.initView()
        mRecyclerView.addItemDecoration(CommunityRecommendItemDecoration())
    }

    override fun initData() {
        mParams["pageNo"] = mCurrentPage
        mParams["pageSize"] = mPageSize
        mPresenter.getCommunityAllTopics(mParams, FIRST_LOAD)
    }

    /** Shows the posts of the chosen circle; the "全部" entry has no kid and shows all circles. */
    fun refreshTopics(entity: CircleCategoryEntity) {
        val kid = entity.kid
        // Leaving circleId in the map would keep the old circle's filter after "全部" is chosen, so
        // it is removed.
        if (kid == null) mParams.remove("circleId") else mParams["circleId"] = kid
        onRefreshData()
    }

    override fun onRefreshData() {
        // The page resets to 1 before the request; mCurrentPage only moves forward in
        // showCommunityTopics.
        mCurrentPage = 1
        mParams["pageNo"] = mCurrentPage
        mParams["pageSize"] = mPageSize
        mPresenter.getCommunityAllTopics(mParams, REFRESH)
    }

    override fun onLoadMoreData() {
        mParams["pageNo"] = mCurrentPage
        mPresenter.getCommunityAllTopics(mParams, LOAD_MORE)
    }

    override fun showCommunityTopics(model: CommunityTopicModel?, loadType: Int) {
        if (mRefreshLayout.isRefreshing) mRefreshLayout.isRefreshing = false
        // A null model is treated as an empty page, so a refresh that returns nothing clears the
        // list.
        val entities = model?.entities ?: emptyList()
        // A short page means the end: with a page size of 10, 7 entries set mCanLoadMore to false,
        // while exactly 10 allow one more request, which may come back empty.
        mCanLoadMore = entities.size >= mPageSize
        if (loadType == LOAD_MORE) {
            mAdapter.addData(entities)
            mAdapter.loadMoreComplete()
        } else {
            mAdapter.setNewData(entities.toMutableList())
            mAdapter.resetTextCount()
        }
        // The counter moves forward only after a full page, so the next onLoadMoreData asks for
        // the following page; otherwise the adapter shows its end state.
        if (mCanLoadMore) mCurrentPage++ else mAdapter.loadMoreEnd()
    }

    override fun getAdapter(): BaseQuickAdapter<*, *> = mAdapter

    override fun getThis(): ICommunityRecommendView = this
}
