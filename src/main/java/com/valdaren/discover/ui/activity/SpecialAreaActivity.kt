/*
 * Pages through one zone's selections. Every load goes through request(), which records the page
 * and forwards a load type of 1 (first), 2 (more) or 3 (refresh) to the presenter. showResponse
 * treats message 2 as a result to append and any other message as a replacement. It then decides
 * from the page size whether load more can continue.
 */
package com.valdaren.discover.ui.activity

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valdaren.api.entity.SpecialZoneVO
import com.valdaren.discover.R
import com.valdaren.discover.model.SearchSelectsBody
import com.valdaren.discover.model.SelectEntityInfo
import com.valdaren.discover.presenter.SpecialAreaPresenter
import com.valdaren.discover.ui.adapter.SpecialAreaAdapter
import com.valdaren.discover.ui.views.ISpecialAreaView
import com.valdaren.module_core.base.activity.BaseActivity
import com.valdaren.module_core.common.extensions.verticalStaggeredManager
import com.valdaren.module_ui.RvLoadMoreView

/**
 * The selections of one special zone (extras "kid": the zone id, "info": its SpecialZoneVO),
 * paged: 1 = first load, 2 = load more, 3 = refresh.
 */
class SpecialAreaActivity : BaseActivity<ISpecialAreaView, SpecialAreaPresenter>(), ISpecialAreaView,
    BaseActivity.ViewProvider {

    private var mKid = 0L
    private var mInfo: SpecialZoneVO? = null
    /**
     * Updated in request() before the response arrives, and load more always asks for this value
     * plus one.
     */
    private var mCurrentPage = 1
    /**
     * A page shorter than this ends load more: 7 items out of 10 calls loadMoreEnd(), while
     * exactly 10 calls loadMoreComplete().
     */
    private val mPageSize = 10
    private val mAdapter = SpecialAreaAdapter()
    private lateinit var mSwipeRefresh: SwipeRefreshLayout

    override fun getLayout(): Int = R.layout.activity_cooking

    override fun initData() {
        mKid = intent.getLongExtra("kid", 0)
        mInfo = intent.getSerializableExtra("info") as? SpecialZoneVO
    }

    override fun initView() {
        setTitle(mInfo?.zoneName ?: "")
        findViewById<ImageView>(R.id.iv_img).visibility = View.GONE
        mSwipeRefresh = findViewById(R.id.swipeRefresh)
        val rv = findViewById<RecyclerView>(R.id.fra_cooking_rv)
        // Lays the selections out in two staggered columns.
        rv.layoutManager = verticalStaggeredManager(2)
        rv.adapter = mAdapter
        mAdapter.setLoadMoreView(RvLoadMoreView())
        mAdapter.setOnLoadMoreListener({ request(mCurrentPage + 1, 2) }, rv)
        mSwipeRefresh.setOnRefreshListener { request(1, 3) }
        // Registers this activity as the ViewProvider, which is what exposes adapter() and
        // refreshLayout() below.
        mViewProvider = this
    }

    override fun loadData() {
        request(1, 1)
    }

    private fun request(page: Int, loadType: Int) {
        mCurrentPage = page
        mPresenter.getSearchSelectsList(SearchSelectsBody(page, mPageSize, "", mKid), loadType)
    }

    override fun <K> showResponse(k: K, msg: Int) {
        // Cleared on every response, so the pull-to-refresh spinner stops whatever the outcome.
        mSwipeRefresh.isRefreshing = false
        // A null payload, or one of another type, counts as an empty page.
        val list = (k as? SelectEntityInfo)?.entities ?: emptyList()
        if (msg == 2) {
            // Load-more results are appended even when empty. Only a first load or a refresh
            // replaces the list.
            mAdapter.addData(list)
        } else if (list.isEmpty()) {
            // An empty first load or refresh shows the empty state but leaves the previous items
            // in the adapter.
            showEmpty(0)
        } else {
            mAdapter.setNewData(list.toMutableList())
        }
        // Runs for every load type, so an empty refresh also marks the end of load more.
        if (list.size < mPageSize) mAdapter.loadMoreEnd() else mAdapter.loadMoreComplete()
    }

    override fun adapter(): Array<out BaseQuickAdapter<*, *>> = arrayOf(mAdapter)

    override fun refreshLayout(): SwipeRefreshLayout = mSwipeRefresh

    override fun getThis(): ISpecialAreaView = this
}
