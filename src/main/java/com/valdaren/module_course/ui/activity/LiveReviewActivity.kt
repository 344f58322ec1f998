/*
 * Shows the paged history of one live session, in which each record is preceded by a time-header
 * row. Requests go to LiveReviewPresenter with a mode code: 1 for the first load, 2 for load-more
 * and 3 for pull-to-refresh. showResponse receives the same code back and either appends rows or
 * replaces the list. mParams, mCurrentPage and mCanLoadMore are shared between the request methods
 * and showResponse. Together they keep track of which page to ask for next and whether another
 * page may exist. initView uses the adapter, so it relies on initData having created it first.
 */
package com.valdaren.module_course.ui.activity

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valdaren.module_core.base.activity.BaseActivity
import com.valdaren.module_core.common.extensions.inflate
import com.valdaren.module_core.common.extensions.verticalLinearLayoutManager
import com.valdaren.module_course.R
import com.valdaren.module_course.common.ChatRoomCache
import com.valdaren.module_course.model.LiveHistoryEntity
import com.valdaren.module_course.model.LiveHistoryModel
import com.valdaren.module_course.presenter.LiveReviewPresenter
import com.valdaren.module_course.ui.adapter.livereview.LiveReviewMultiAdapter
import com.valdaren.module_course.ui.adapter.livereview.LiveReviewType
import com.valdaren.module_course.ui.views.ILiveReviewView
import com.valdaren.module_ui.RvLoadMoreView
import com.valdaren.module_ui.widget.refreshrv.SwipeRefreshRecyclerView

class LiveReviewActivity : BaseActivity<ILiveReviewView, LiveReviewPresenter>(), ILiveReviewView, BaseActivity.ViewProvider {
    override fun getLayout(): Int = R.layout.activity_live_review

    /**
     * mParams is reused for every request. Only pageNo changes between calls, and liveKid stays as
     * set in initData.
     */
    private val mParams = HashMap<String, Any>()

    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mRefreshLayout: SwipeRefreshLayout
    private lateinit var mRefreshRv: SwipeRefreshRecyclerView
    private lateinit var mTitle: TextView
    private lateinit var mAdapter: LiveReviewMultiAdapter
    /**
     * mCurrentPage is the next page to request. It moves forward only after showResponse sees a
     * full page.
     */
    private var mCurrentPage = 1
    /**
     * mCanLoadMore stays false until a response fills a whole page, so load-more does nothing
     * before then.
     */
    private var mCanLoadMore = false
    private lateinit var mKid: String

    override fun getThis(): ILiveReviewView {
        return this
    }

    override fun initData() {
        // A missing extra becomes an empty string, so the lateinit mKid is always initialized.
        mKid = intent.getStringExtra("kid") ?: ""
        mParams["pageNo"] = mCurrentPage
        mParams["liveKid"] = mKid
        mAdapter = LiveReviewMultiAdapter()
    }

    override fun initView() {
        BarUtils.setStatusBarColor(this, Color.parseColor("#ffffff"))
        mRefreshRv = findViewById<SwipeRefreshRecyclerView>(R.id.live_review_refresh_rv)!!
        mRefreshLayout = mRefreshRv.swipeRefreshLayout
        mRecyclerView = mRefreshRv.recyclerView
        mTitle = findViewById<TextView>(R.id.chat_room_tv_title)!!
        val roomInfo = ChatRoomCache.getRoomInfo()
        if (roomInfo != null) {
            mTitle.text = roomInfo.roomTitle
        }
        mRecyclerView.layoutManager = verticalLinearLayoutManager()
        mRecyclerView.adapter = mAdapter
        // Checking mCanLoadMore here means a load-more trigger after the last page sends no
        // request.
        mAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            if (mCanLoadMore) {
                onLoadMoreData()
            }
        }, mRecyclerView)
        mAdapter.emptyView = inflate(R.layout.base_empty_view)
        mAdapter.setLoadMoreView(RvLoadMoreView())
        mAdapter.isUseEmpty(false)
        mRefreshLayout.setOnRefreshListener { onRefreshData() }
        // Registering as ViewProvider gives the base class access to refreshLayout() and adapter()
        // below.
        mViewProvider = this
        initClickEvent()
    }

    private fun initClickEvent() {
        findViewById<ImageView>(R.id.chat_room_iv_back)!!.setOnClickListener(
                View.OnClickListener {
                    finish()
                })
    }

    override fun loadData() {
        // Mode 1 is handled like a refresh in showResponse, but it can also show the empty state.
        mPresenter.getLiveHistoryData(mParams, 1)
    }

    private fun onLoadMoreData() {
        // pageNo is set again because showResponse may have incremented mCurrentPage since the
        // last request.
        mParams["pageNo"] = mCurrentPage
        mPresenter.getLiveHistoryData(mParams, 2)
    }

    private fun onRefreshData() {
        // A refresh restarts at page 1, and showResponse then replaces the adapter data rather
        // than appending to it.
        mCurrentPage = 1
        mParams["pageNo"] = mCurrentPage
        mPresenter.getLiveHistoryData(mParams, 3)
    }

    /**
     * Responses of any other type are ignored. For example, with pageSize 10, ten entities produce
     * 20 rows, set mCanLoadMore to true and move mCurrentPage from 1 to 2. Four entities produce 8
     * rows and end load-more.
     */
    override fun <K : Any?> showResponse(k: K, msg: Int) {
        if (k is LiveHistoryModel) {
            if (mRefreshLayout.isRefreshing) {
                mRefreshLayout.isRefreshing = false
            }
            val entities = k.entities
            val newData = ArrayList<LiveHistoryEntity>()
            if (entities != null) {
                // each entry is preceded by a time header item
                for (entity in entities) {
                    newData.add(
                            LiveHistoryEntity(
                                    type = LiveReviewType.TYPE_TIME.type,
                                    createDate = entity.createDate))
                    newData.add(entity)
                }
            }
            // A page that is at least pageSize long is taken to mean more may follow. A null
            // entity list counts as size 0.
            mCanLoadMore = (entities?.size ?: 0) >= k.pageSize!!
            when (msg) {
                2 -> {
                    // An empty load-more page adds nothing, but the loading footer is still
                    // completed.
                    if (entities != null && entities.isNotEmpty()) {
                        mAdapter.addData(newData)
                    }
                    mAdapter.loadMoreComplete()
                }
                1,
                3 -> {
                    mAdapter.setNewData(newData)
                    // The empty state appears only on the first load. An empty refresh just clears
                    // the list.
                    if ((entities == null || entities.isEmpty()) && msg == 1) {
                        showEmpty(4, "暂无相关数据")
                    }
                }
            }
            if (mCanLoadMore) {
                mCurrentPage++
            } else {
                // Once a short page arrives, the adapter is told that no more pages exist.
                mAdapter.loadMoreEnd()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        mAdapter.onPause()
    }

    override fun refreshLayout() =mRefreshLayout

    override fun adapter(): Array<BaseQuickAdapter<*, *>> {
        return arrayOf(mAdapter)
    }
}
