/*
 * Shows a two-column, paged list of cooking entries for one classify kid, with pull-to-refresh and
 * load-more. initData builds one shared request map from the fragment arguments. loadData,
 * onRefreshData and onLoadMoreData each set pageNo in that map and call the presenter with a load
 * type. The presenter answers through showResponse or the error callbacks with that same type.
 * initView must run before any answer arrives, because those callbacks use mSwipeRefresh and
 * mAdapter.
 */
package com.valdaren.discover.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.valdaren.discover.R
import com.valdaren.discover.model.CookingEntity
import com.valdaren.discover.model.CookingInfo
import com.valdaren.discover.presenter.CookPresenter
import com.valdaren.discover.ui.activity.CookingInfoActivity
import com.valdaren.discover.ui.adapter.CookingAdapter
import com.valdaren.discover.ui.views.ICookView
import com.valdaren.module_core.base.fragment.BaseFragment
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.common.extensions.gridLayoutManager
import com.valdaren.module_core.common.extensions.Internals
import com.valdaren.module_ui.RvLoadMoreView

/**
 * Description：美食分页
 */
class CookingClassifyFragment : BaseFragment<ICookView, CookPresenter>(), ICookView, BaseFragment.ViewProvider {

    private var mKid: Long? = null
    /**
     * The same map is sent with every request; after initData only pageNo changes.
     */
    private var mParams: HashMap<String, Any> = HashMap()
    private var mCurrentPage = 1
    private var mPageSize = 10
    private var mDatasList: MutableList<CookingEntity> = arrayListOf()

    lateinit var mSwipeRefresh: SwipeRefreshLayout
    lateinit var mRecyclerView: RecyclerView

    /**
     * Guards the load-more listener; it turns false once a page comes back empty or shorter than
     * mPageSize.
     */
    private var mCanLoadMore = true

    val mAdapter = CookingAdapter(0)

    override fun getLayoutRes(): Int = R.layout.fragment_cooking

    override fun getThis(): ICookView = this

    /**
     * Puts kid into the new fragment's arguments, where initData reads it back.
     */
    fun newInstance(kid: Long): CookingClassifyFragment {
        val fragment = CookingClassifyFragment()
        val bundle = Bundle()
        bundle.putLong("kid", kid)
        fragment.arguments = bundle
        return fragment
    }

    fun setScrollTop() {
        mRecyclerView.scrollToPosition(0)
        (mRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
    }

    override fun initView() {
        mViewProvider = this
        // view is non-null only after the layout is inflated, so the casts throw if initView runs
        // earlier or the ids are missing.
        mSwipeRefresh = view?.findViewById<View>(R.id.swipeRefresh) as SwipeRefreshLayout
        mRecyclerView = view?.findViewById<View>(R.id.fra_cooking_rv) as RecyclerView
        mRecyclerView.layoutManager = gridLayoutManager(2)
        mRecyclerView.adapter = mAdapter
        mAdapter.setEnableLoadMore(true)
        // While mCanLoadMore is false, load-more triggers are ignored and no page request is sent.
        mAdapter.setOnLoadMoreListener({ if (mCanLoadMore) onLoadMoreData() }, mRecyclerView)
        mAdapter.setLoadMoreView(RvLoadMoreView())
        mAdapter.isUseEmpty(false)

        mAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            val params = arrayOf("kid" to (mAdapter.data[position] as CookingEntity).kid)
            activity?.let {
                Internals.internalStartActivity(it, CookingInfoActivity::class.java, params)
            }
        }

        mSwipeRefresh.setOnRefreshListener { onRefreshData() }
    }

    override fun initData() {
        // Throws if the fragment was made without arguments.
        mKid = arguments!!.getLong("kid")
        mParams["classifyKid"] = mKid ?: -1
        mParams.put("pageNo", mCurrentPage)
        mParams.put("pageSize", mPageSize)
    }

    // Load types: 1 = first load, 2 = load more, 3 = refresh
    override fun loadData() {
        mPresenter.getClassifyCookingList(mParams, 1)
    }

    private fun onRefreshData() {
        // Refresh starts again at page 1, so the next load-more asks for page 2.
        mCurrentPage = 1
        mParams.put("pageNo", mCurrentPage)
        mPresenter.getClassifyCookingList(mParams, 3)
    }

    private fun onLoadMoreData() {
        // The page number moves forward before the request is sent; showCommonError moves it back
        // if the request fails.
        mCurrentPage += 1
        mParams.put("pageNo", mCurrentPage)
        mPresenter.getClassifyCookingList(mParams, 2)
    }

    override fun <K> showResponse(k: K, msg: Int) {
        if (mSwipeRefresh.isRefreshing) {
            mSwipeRefresh.isRefreshing = false
        }
        if (k is CookingInfo) {
            val mArraysList = k.entities

            val isEmpty = mArraysList.isNullOrEmpty()
            // A null entities list is treated as an empty page.
            val dataList = mArraysList.orEmpty().toMutableList()

            when (msg) {
                // With mPageSize 10, a first load or refresh that returns 7 items replaces the
                // list and ends paging. One that returns 10 items calls loadMoreComplete, so
                // scrolling down asks for the next page.
                1, 3 -> {
                    if (isEmpty) {
                        showEmpty(0)
                        mCanLoadMore = false
                        mAdapter.loadMoreEnd()
                        mDatasList.clear()
                    } else {
                        mDatasList.clear()
                        mDatasList.addAll(dataList)
                        mAdapter.setNewData(mDatasList)
                        if (dataList.size < mPageSize) {
                            mCanLoadMore = false
                            mAdapter.loadMoreEnd()
                        } else {
                            mCanLoadMore = true
                            mAdapter.loadMoreComplete()
                        }
                    }
                }
                2 -> {
                    // An empty extra page ends paging without changing the shown items.
                    if (isEmpty) {
                        mCanLoadMore = false
                        mAdapter.loadMoreEnd()
                        return
                    }
                    if (dataList.size < mPageSize) {
                        mCanLoadMore = false
                        mAdapter.loadMoreEnd()
                    } else {
                        mAdapter.loadMoreComplete()
                    }
                    // New items are appended after the load-more footer state is set.
                    mAdapter.addData(dataList)
                }
            }
        }
    }

    override fun adapter(): Array<BaseQuickAdapter<*, *>> = arrayOf(mAdapter)

    override fun refreshLayout(): SwipeRefreshLayout = mSwipeRefresh

    override fun showError(e: Throwable, loadType: Int) {
        if (mSwipeRefresh.isRefreshing) {
            mSwipeRefresh.isRefreshing = false
        }
        // Only first-load and refresh failures show the empty view; a failed load-more keeps the
        // items already shown.
        when (loadType) {
            1, 3 -> {
                showEmpty(0)
            }
        }
    }

    override fun showCommonError(exception: BaseException, loadType: Int) {
        // A failed load-more gives its page back, so the retry asks for the same page.
        if (loadType == 2) {
            // For example, if page 3 fails, mCurrentPage drops back to 2, and the next load-more
            // asks for page 3 again.
            mCurrentPage -= 1
        }
        super.showCommonError(exception, loadType)
    }
}
