/*
 * Builds a list screen on base_refresh_layout. initView pulls the RecyclerView and
 * SwipeRefreshLayout out of the SwipeRefreshRecyclerView and attaches the subclass's adapter with
 * a vertical layout. It routes pull-to-refresh to onRefreshData and reaching the list end to
 * onLoadMoreData. It then makes the activity its own view provider, exposing that adapter and
 * refresh layout through adapter() and refreshLayout().
 */
package com.valdaren.module_core.base.activity

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valdaren.module_core.R
import com.valdaren.module_core.base.IBaseView
import com.valdaren.module_core.base.presenter.BasePresenter
import com.valdaren.module_core.common.extensions.verticalLinearLayoutManager
import com.valdaren.module_ui.RvLoadMoreView
import com.valdaren.module_ui.widget.refreshrv.SwipeRefreshRecyclerView

/**
 * The activity twin of BaseRefreshFragment: a pull-to-refresh list (base_refresh_layout) whose
 * adapter pages through onLoadMoreData while mCanLoadMore is set. Pages start at 1.
 */
abstract class BaseRefreshActivity<V : IBaseView, P : BasePresenter<V>> : BaseActivity<V, P>(), BaseActivity.ViewProvider {

    /**
     * Starts false, so load-more requests are ignored until a subclass sets it after a page that
     * may have a successor.
     */
    protected var mCanLoadMore: Boolean = false
    protected lateinit var mRefreshRoot: SwipeRefreshRecyclerView
    protected lateinit var mRecyclerView: RecyclerView
    protected lateinit var mRefreshLayout: SwipeRefreshLayout
    protected var mCurrentPage = 1

    override fun getLayout(): Int = R.layout.base_refresh_layout

    override fun initView() {
        // The !! throws here if a subclass swaps getLayout for a layout without base_refresh_rv.
        mRefreshRoot = findViewById(R.id.base_refresh_rv)!!
        mRecyclerView = mRefreshRoot.recyclerView
        mRefreshLayout = mRefreshRoot.swipeRefreshLayout
        mRecyclerView.layoutManager = verticalLinearLayoutManager()
        getAdapter().let {
            mRecyclerView.adapter = it
            it.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
                // When mCanLoadMore is false the request is dropped and onLoadMoreData is not
                // called.
                if (mCanLoadMore) onLoadMoreData()
            }, mRecyclerView)
            it.setLoadMoreView(RvLoadMoreView())
            // Turns off the adapter's own empty view.
            it.isUseEmpty(false)
        }
        mRefreshRoot.setOnRefreshListener { onRefreshData() }
        mViewProvider = this
    }

    /**
     * This calls getAdapter again, so it reaches the attached adapter only when getAdapter returns
     * the same object each time.
     */
    override fun adapter(): Array<BaseQuickAdapter<*, *>> = arrayOf(getAdapter())

    override fun refreshLayout(): SwipeRefreshLayout = mRefreshLayout

    protected abstract fun getAdapter(): BaseQuickAdapter<*, *>
    protected abstract fun onRefreshData()
    protected abstract fun onLoadMoreData()
}
