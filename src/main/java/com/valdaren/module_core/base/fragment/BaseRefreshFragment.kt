/*
 * Base fragment for a swipe-to-refresh list. It inflates a fixed layout and wires the RecyclerView
 * inside a SwipeRefreshRecyclerView to the subclass's adapter. Pull-to-refresh goes to
 * onRefreshData and load-more goes to onLoadMoreData. Subclasses supply those hooks and
 * getAdapter, and may set mLayoutManagerType and mCanLoadMore. The layout manager type is read
 * once, inside initView, so it must be set before that runs.
 */
package com.valdaren.module_core.base.fragment

import android.view.ViewStub

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.valdaren.module_core.R
import com.valdaren.module_core.base.IBaseView
import com.valdaren.module_core.base.presenter.BasePresenter
import com.valdaren.module_core.common.extensions.gridLayoutManager
import com.valdaren.module_core.common.extensions.horizontalLinearLayoutManager
import com.valdaren.module_core.common.extensions.horizontalStaggeredManager
import com.valdaren.module_core.common.extensions.verticalLinearLayoutManager
import com.valdaren.module_core.common.extensions.verticalStaggeredManager
import com.valdaren.module_ui.RvLoadMoreView
import com.valdaren.module_ui.widget.refreshrv.SwipeRefreshRecyclerView

/**
 *  描述:带刷新的基类 Fragment
 */

abstract class BaseRefreshFragment<V : IBaseView, P : BasePresenter<V>>  : BaseFragment<V, P>(), BaseFragment.ViewProvider {


    /**
     * Adapter obtained once in initView; it stays null until initView runs.
     */
    private var mAdapter: BaseQuickAdapter<*, *>? = null
    /**
     * 可否加载更多
     */
    protected var mCanLoadMore: Boolean = false

    protected lateinit var mRefreshRoot: SwipeRefreshRecyclerView
    protected lateinit var mViewStub: ViewStub

    protected lateinit var mRecyclerView: RecyclerView
    protected lateinit var mRefreshLayout: SwipeRefreshLayout

    /**
     * Read only in initView, so assigning it later does not swap the layout manager already
     * attached.
     */
    protected var mLayoutManagerType: LayoutManagerType =
        LayoutManagerType.VERTICAL_LINEAR_LAYOUT_MANAGER

    /**
     * Page counter starting at 1, with a page size of 10 below; nothing in this class reads or
     * changes either, so any paging bookkeeping happens outside it.
     */
    protected var mCurrentPage = 1

    protected var mPageSize = 10

    override fun getLayoutRes(): Int = R.layout.base_refresh_layout
    @Suppress("UNCHECKED_CAST")
    override fun initView() {
        // The !! makes a layout lacking these ids fail here with an exception instead of at first
        // use.
        mRefreshRoot = mRootView.findViewById(R.id.base_refresh_rv)!!
        mViewStub = mRootView.findViewById(R.id.base_refresh_vs)!!

        mRecyclerView = mRefreshRoot.recyclerView
        mRefreshLayout = mRefreshRoot.swipeRefreshLayout



        mAdapter = getAdapter()

        val layoutManager = when (mLayoutManagerType) {
            LayoutManagerType.VERTICAL_LINEAR_LAYOUT_MANAGER -> verticalLinearLayoutManager()
            LayoutManagerType.HORIZONTAL_LINEAR_LAYOUT_MANAGER -> horizontalLinearLayoutManager()
            // Only the grid and staggered branches consult getSpanCount, so with the default of 2
            // a GRID type gets two spans.
            LayoutManagerType.GRID_LAYOUT_MANAGER -> gridLayoutManager(
                getSpanCount()
            )
            LayoutManagerType.HORIZONTAL_STAGGERED_GRID_LAYOUT_MANAGER -> horizontalStaggeredManager(
                getSpanCount()
            )
            LayoutManagerType.VERTICAL_STAGGERED_GRID_LAYOUT_MANAGER -> verticalStaggeredManager(
                getSpanCount()
            )
        }

        mRecyclerView.layoutManager = layoutManager

        mAdapter?.let {
            mRecyclerView.adapter = it
            it.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
                // Load-more events from the adapter are dropped while this flag is false, so
                // paging stays off until a subclass sets it to true.
                if (mCanLoadMore) {
                    onLoadMoreData()
                }
            }, mRecyclerView)
            it.setLoadMoreView(
                RvLoadMoreView()
            )
            // 不使用空布局
            it.isUseEmpty(false)
        }
        mRefreshRoot.setOnRefreshListener { onRefreshData() }

        // Assigned last because refreshLayout() returns mRefreshLayout, which is only initialized
        // above.
        mViewProvider = this

    }

    /**
     * Calls getAdapter() again rather than returning the stored mAdapter.
     */
    override fun adapter(): Array<BaseQuickAdapter<*, *>> = arrayOf(getAdapter())

    open override fun refreshLayout(): SwipeRefreshLayout = mRefreshLayout
    protected abstract fun getAdapter(): BaseQuickAdapter<*, *>
    protected abstract fun onRefreshData()
    protected abstract fun onLoadMoreData()

    protected open fun getSpanCount(): Int {
        return 2
    }

    enum class LayoutManagerType {
        HORIZONTAL_LINEAR_LAYOUT_MANAGER,
        VERTICAL_LINEAR_LAYOUT_MANAGER,
        GRID_LAYOUT_MANAGER,
        HORIZONTAL_STAGGERED_GRID_LAYOUT_MANAGER,
        VERTICAL_STAGGERED_GRID_LAYOUT_MANAGER
    }
}
