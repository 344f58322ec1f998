/*
 * Shows the recipes of one classification in a two-column grid with pull-to-refresh and paged
 * loading. initData puts the classification kid, page number and page size into a shared parameter
 * map. A first load, a refresh and a load-more each send that map to the presenter with load type
 * 1, 3 or 2 after setting its page number. The presenter answers through showResponse with the
 * same type in msg, which replaces or appends rows and decides whether more pages may be
 * requested. showCommonError rolls back the page of a failed load-more.
 */
package com.valdaren.discover.ui.activity

import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.valdaren.discover.R
import com.valdaren.discover.model.CookingEntity
import com.valdaren.discover.model.CookingInfo
import com.valdaren.discover.presenter.CookPresenter
import com.valdaren.discover.ui.adapter.CookingAdapter
import com.valdaren.discover.ui.views.ICookView
import com.valdaren.module_core.base.activity.BaseActivity
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.common.extensions.gridLayoutManager
import com.valdaren.module_core.common.extensions.inflate
import com.valdaren.module_core.common.extensions.startActivity
import com.valdaren.module_core.common.extensions.startSearchPage
import com.valdaren.module_ui.RvLoadMoreView

class CookingActivity : BaseActivity<ICookView, CookPresenter>(), ICookView, BaseActivity.ViewProvider {

    /**
     * Classification kid from the intent, 0 when the extra is absent.
     */
    var mKid: Long = 0
    private val mParams = hashMapOf<String, Any>()
    private var mCurrentPage = 1
    private var mPageSize = 10

    lateinit var mSwipeRefresh: SwipeRefreshLayout

    lateinit var mRecyclerView: RecyclerView
    override fun getLayout(): Int = R.layout.activity_cooking

    private var mDatasList: MutableList<CookingEntity> = mutableListOf()
    /**
     * Cleared once a page comes back empty or shorter than mPageSize; the load-more listener then
     * does nothing.
     */
    private var mCanLoadMore = true
    var mAdapter: CookingAdapter = CookingAdapter(0)

    override
    fun initView() {
        val title = intent.getStringExtra("title")
        setTitle(title)
        val extraImage = findViewById<ImageView>(R.id.iv_img)
        extraImage.setImageResource(R.mipmap.icon_search)
        extraImage.setOnClickListener {
            startSearchPage("recipe")
        }
        mSwipeRefresh = findViewById(R.id.swipeRefresh)
        mRecyclerView = findViewById(R.id.fra_cooking_rv)
        mRecyclerView.layoutManager = gridLayoutManager(2)
        mRecyclerView.adapter = mAdapter

        mAdapter?.apply {
            setEnableLoadMore(true)
            setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
                override fun onLoadMoreRequested() {
                    if (mCanLoadMore)
                        onLoadMoreData()
                    else
                        return
                }
            }, mRecyclerView)
            // The inflated empty view stays off because of isUseEmpty(false); the empty state is
            // shown through showEmpty instead.
            emptyView = inflate(R.layout.base_empty_view)
            setLoadMoreView(RvLoadMoreView())
            isUseEmpty(false)
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            val cookingEntity = mAdapter.data[position]
            startActivity<CookingInfoActivity>("kid" to cookingEntity.kid)
        }

        mSwipeRefresh.setOnRefreshListener { onRefreshData() }
        // Lets the base activity reach the adapter and swipe layout through adapter() and
        // refreshLayout().
        mViewProvider = this
    }

    override fun initData() {
        mKid = intent.getLongExtra("kid", 0)
        mParams["classifyKid"] = mKid
        mParams["pageNo"] = mCurrentPage
        mParams["pageSize"] = mPageSize

    }

    // Request status: 1 = first load, 2 = load more, 3 = refresh
    override fun loadData() {
        // Relies on initData having already filled mParams with page 1.
        mPresenter.getClassifyCookingList(mParams, 1)
    }

    /**
     * Paging is not re-enabled here; showResponse sets mCanLoadMore from the size of the returned
     * page.
     */
    private fun onRefreshData() {
        mCurrentPage = 1
        mParams["pageNo"] = mCurrentPage
        mPresenter.getClassifyCookingList(mParams, 3)

    }

    private fun onLoadMoreData() {
        // The page counter moves before the request, so showCommonError must undo it if this load
        // fails.
        mCurrentPage++
        mParams["pageNo"] = mCurrentPage
        mPresenter.getClassifyCookingList(mParams, 2)
    }


    /**
     * Example with mPageSize 10: a first load or refresh returning 10 items replaces the rows and
     * keeps paging on, and one returning 7 items replaces them and ends paging. A load-more
     * returning 7 appends them and ends paging.
     */
    override fun <K> showResponse(k: K, msg: Int) {
        // The spinner stops for every response, whatever its type.
        mSwipeRefresh.isRefreshing = false
        if (k is CookingInfo) {
            var isEmpty = k.entities.isNullOrEmpty()
            var list = k.entities?.toMutableList() ?: mutableListOf()
            when (msg) {
                3, 1 -> {
                    if (isEmpty) {
                        showEmpty(0)
                        mCanLoadMore = false
                        mAdapter.loadMoreEnd()
                        mDatasList.clear()
                    } else {
                        mDatasList.clear()
                        mDatasList.addAll(list)
                        mAdapter.setNewData(mDatasList)
                        if (list.size < mPageSize) {
                            mCanLoadMore = false
                            mAdapter.loadMoreEnd()
                        } else {
                            mCanLoadMore = true
                            mAdapter.loadMoreComplete()
                        }

                    }
                }
                2 -> {
                    if (isEmpty) {
                        mCanLoadMore = false
                        mAdapter.loadMoreEnd()
                    } else {
                        if (list.size < mPageSize) {
                            mCanLoadMore = false
                            mAdapter.loadMoreEnd()
                        } else {
                            mAdapter.loadMoreComplete()
                        }
                        mAdapter.addData(list)
                    }
                }
            }
        }
    }

    override fun adapter(): Array<out BaseQuickAdapter<*, *>> {
        return arrayOf(mAdapter)
    }

    override fun refreshLayout(): SwipeRefreshLayout {
        return mSwipeRefresh
    }

    /**
     * Only stops the refresh spinner; the page counter is left as it is.
     */
    override fun showError(e: Throwable) {
        if (mSwipeRefresh.isRefreshing) {
            mSwipeRefresh.isRefreshing = false
        }
    }

    override fun showCommonError(exception: BaseException, loadType: Int) {
        // A failed load-more gives its page back, so the retry asks for the same page.
        if (loadType == 2) {
            mCurrentPage--
            mParams["pageNo"] = mCurrentPage
        }
        // The base class then handles the rest of the error display for every load type.
        super.showCommonError(exception, loadType)
    }

    override fun getThis(): ICookView {
        return this
    }
}
