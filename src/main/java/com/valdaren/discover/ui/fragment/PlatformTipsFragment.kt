/*
 * Shows a paged news list with pull-to-refresh and scroll-to-load-more, asking the presenter for
 * pages through one shared parameter map. loadData, onRefreshData and onLoadMoreData each write
 * the page number into mParams and call getNewsData with a load type: 1 for the first load, 3 for
 * a pull refresh and 2 for load more. The presenter answers through showResponse, showError or
 * showCommonError with that same code. Those callbacks keep mCurrentPage, mCanLoadMore and the
 * adapter's load-more state in step. initView must run before any callback, since it assigns the
 * lateinit views and adapter that every callback uses.
 */
package com.valdaren.discover.ui.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valdaren.discover.R
import com.valdaren.discover.model.NewsEntity
import com.valdaren.discover.model.NewsModel
import com.valdaren.discover.presenter.IPlatformTipsPresenter
import com.valdaren.discover.ui.adapter.newsadapter.NewsMultiAdapter
import com.valdaren.discover.ui.views.IPlatformTipsView
import com.valdaren.module_core.base.fragment.BaseFragment
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_core.common.extensions.verticalLinearLayoutManager
import com.valdaren.module_ui.RvLoadMoreView
import com.valdaren.module_ui.widget.rv_item_decoration.HorizontalItemDecoration

class PlatformTipsFragment :
    BaseFragment<IPlatformTipsView, IPlatformTipsPresenter>(), IPlatformTipsView,
    BaseFragment.ViewProvider {

    /**
     * Request map shared by all three load paths; after initData fills it, only pageNo changes.
     */
    private var mParams = HashMap<String, Any>()
    private var mCurrentPage = 1
    /**
     * Sent to the server as the page size and also used in showResponse as the threshold: a page
     * shorter than this means there are no more pages.
     */
    private var mPageSize = 10
    private lateinit var mRefreshLayout: SwipeRefreshLayout
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mAdapter: NewsMultiAdapter
    private val mDatasList = arrayListOf<NewsEntity>()
    /**
     * Gates the load-more listener; it turns false once a page comes back short or empty, and true
     * again only after a full first load or refresh.
     */
    private var mCanLoadMore = true

    override fun getLayoutRes(): Int = R.layout.fragment_platform_tips
    fun setScrollTop() {
        mRecyclerView.scrollToPosition(0)
        val linearLayoutManager =
                mRecyclerView.layoutManager as LinearLayoutManager
        // An offset of 0 puts the top of item 0 flush with the list's top edge, after the plain
        // scrollToPosition above.
        linearLayoutManager.scrollToPositionWithOffset(0, 0)
    }
    override fun initData() {
        mParams["classifyCode"] = "news_ptyl"
        mParams["pageNo"] = mCurrentPage
        mParams["pageSize"] = mPageSize
    }

    override fun initView() {
        setMViewProvider(this)
        mAdapter = NewsMultiAdapter()
        // The fragment's view must exist at this point; a null view makes this cast throw.
        mRefreshLayout = view?.findViewById<View>(R.id.swipeRefresh) as SwipeRefreshLayout
        mRecyclerView = view?.findViewById<View>(R.id.fra_platform_tips_rv) as RecyclerView
        mRecyclerView.layoutManager = verticalLinearLayoutManager()
        mRecyclerView.adapter = mAdapter
        mRecyclerView.addItemDecoration(
            HorizontalItemDecoration.Builder(mContext)
                    .size(1).color(mRecyclerView.findColor(R.color.COLOR_E4E4E4)).build()
        )

        //加载更多数据
        mAdapter.setEnableLoadMore(true)
        // Ignored while mCanLoadMore is false, so no page is requested after a short or empty one.
        mAdapter.setOnLoadMoreListener({
            if (mCanLoadMore) {
                onLoadMoreData()
            }
        }, mRecyclerView)
        mAdapter.setLoadMoreView(RvLoadMoreView())
        mAdapter.isUseEmpty(false)
        mRefreshLayout.setOnRefreshListener { onRefreshData() }

    }

    override fun loadData() {
        // Starts again at page 1, so a later load-more asks for page 2.
        mCurrentPage = 1
        mParams["pageNo"] = mCurrentPage
        mPresenter.getNewsData(mParams, 1)
    }

    private fun onRefreshData() {
        mCurrentPage = 1
        mParams["pageNo"] = mCurrentPage
        mPresenter.getNewsData(mParams, 3)

    }

    private fun onLoadMoreData() {
        // The page is raised before the request is sent; showCommonError steps it back if this
        // page fails.
        mCurrentPage += 1
        mParams["pageNo"] = mCurrentPage
        mPresenter.getNewsData(mParams, 2)
    }

    override fun showError(e: Throwable, loadType: Int) {
        if (mRefreshLayout.isRefreshing) {
            mRefreshLayout.isRefreshing = false
        }
        when (loadType) {
            // Only a failed first load or refresh shows the empty state; a failed load more (type
            // 2) leaves the list as it is.
            1, 3 -> {
                showEmpty(0)
            }
        }
    }

    /**
     * A failed load-more steps the page back, so the retry asks for the same page again. The base
     * class fails the adapter's load-more.
     */
    override fun showCommonError(exception: BaseException, loadType: Int) {
        if (loadType == 2) mCurrentPage -= 1
        super.showCommonError(exception, loadType)
    }

    override fun <K : Any?> showResponse(k: K?, msg: Int) {
        if (mRefreshLayout.isRefreshing) {
            mRefreshLayout.isRefreshing = false
        }
        if (k is NewsModel) {
            val datas = k.entities
            // Null and empty entities take the same path.
            val datasEmpty = datas.isNullOrEmpty()
            when (msg) {
                1, 3 -> {
                    if (datasEmpty) {
                        showEmpty(0)
                        mCanLoadMore = false
                        mAdapter.loadMoreEnd()
                        mDatasList.clear()
                        mAdapter.notifyDataSetChanged()
                    } else {
                        mDatasList.clear()
                        mDatasList.addAll(datas)
                        mAdapter.setNewData(mDatasList)
                        // With mPageSize at 10, a refresh that returns 7 items ends load-more,
                        // while one that returns 10 keeps it open, and the next load-more asks for
                        // page 2.
                        if (datas.size < mPageSize) {
                            mCanLoadMore = false
                            mAdapter.loadMoreEnd()
                        } else {
                            mCanLoadMore = true
                            mAdapter.loadMoreComplete()
                        }
                    }
                }
                2 -> {
                    if (datasEmpty) {
                        mCanLoadMore = false
                        mAdapter.loadMoreEnd()
                    } else {
                        // A short but non-empty page is still appended after load-more is ended.
                        if (datas.size < mPageSize) {
                            mCanLoadMore = false
                            mAdapter.loadMoreEnd()
                        } else {
                            mAdapter.loadMoreComplete()
                        }
                        mAdapter.addData(datas)
                    }
                }
            }
        }
    }


    /**
     * Supplies the adapter to the base class, which was given this fragment as its ViewProvider in
     * initView.
     */
    override fun adapter(): Array<BaseQuickAdapter<*, *>> {
        return arrayOf(mAdapter)
    }

    override fun refreshLayout(): SwipeRefreshLayout {
        return mRefreshLayout
    }


    override fun getThis(): IPlatformTipsView {
        return this
    }
}
