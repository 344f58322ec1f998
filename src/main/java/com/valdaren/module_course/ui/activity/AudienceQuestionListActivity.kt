/*
 * Shows the current audience member's questions for the chat room as a paged list with
 * pull-to-refresh and load-more, and opens the question entry screen from the bottom ask bar.
 * loadData reads the lecturer and live ids from ChatRoomCache into one shared parameter map. The
 * first load, a refresh and a load-more each set pageNo in that map and call the presenter with
 * load type 1, 3 or 2. showResponse gets the result back tagged with that type, then replaces or
 * appends the list. It moves mCurrentPage forward only after a full page, so the next load-more
 * asks for the following page.
 */
package com.valdaren.module_course.ui.activity

import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valdaren.module_chat.widget.BottomInputLayout
import com.valdaren.module_core.base.activity.BaseActivity
import com.valdaren.module_core.common.extensions.Internals
import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_core.common.extensions.inflate
import com.valdaren.module_core.common.extensions.verticalLinearLayoutManager
import com.valdaren.module_course.R
import com.valdaren.module_course.common.ChatRoomCache
import com.valdaren.module_course.common.PUT_QUESTION
import com.valdaren.module_course.model.QuestionAndAnswerModel
import com.valdaren.module_course.presenter.AudienceQuestionListPresenter
import com.valdaren.module_course.ui.adapter.QuestionAndAnswerListAdapter
import com.valdaren.module_course.ui.views.IAudienceQuestionView
import com.valdaren.module_ui.RvLoadMoreView
import com.valdaren.module_ui.widget.refreshrv.SwipeRefreshRecyclerView

/**
 * 观众-问答列表
 **/
class AudienceQuestionListActivity : BaseActivity<IAudienceQuestionView, AudienceQuestionListPresenter>(), IAudienceQuestionView, BaseActivity.ViewProvider {
    private lateinit var mRefreshLayout: SwipeRefreshLayout //sr
    private lateinit var mRecyclerView: RecyclerView //rv
    private var mAdapter = QuestionAndAnswerListAdapter() //数据集合
    private lateinit var mRefreshRoot: SwipeRefreshRecyclerView
    /**
     * Shared by every request: lecturerId and liveId are set in loadData and kept, while each call
     * overwrites only pageNo.
     */
    private var mParams = HashMap<String, Any>() //接口参数
    /**
     * The page the next request asks for; starts at 1, refresh resets it to 1, and showResponse
     * increments it after a full page.
     */
    private var mCurrentPage = 1 //当前页
    /**
     * True only when the last response held at least pageSize entries; the load-more listener
     * checks it before requesting.
     */
    private var mCanLoadMore: Boolean = false //能否加载更多
    private lateinit var mBottomAskRoot: ConstraintLayout

    override fun getLayout(): Int {
        return R.layout.activity_audience_question_list
    }

    override fun initData() {

    }

    override fun initView() {
        findViewById<View>(R.id.toolbar_bottom_divider)!!.visibility = View.VISIBLE
        findViewById<View>(R.id.rl_title_bar)!!.setBackgroundColor(findColor(R.color.COLOR_EFEFEF))
        mBottomAskRoot = findViewById<ConstraintLayout>(R.id.audience_question_list_ll_ask_root)!!
        BarUtils.setStatusBarColor(this, findColor(R.color.COLOR_EFEFEF))

        setTitle("我的提问")
        mRefreshRoot = findViewById<SwipeRefreshRecyclerView>(R.id.audience_question_list_refresh_rv)!!
        mRecyclerView = mRefreshRoot.recyclerView
        mRefreshLayout = mRefreshRoot.swipeRefreshLayout
        mRecyclerView.layoutManager = verticalLinearLayoutManager()
        mRecyclerView.adapter = mAdapter

        //设置上拉加载
        mAdapter.setOnLoadMoreListener({
            // Stops a load-more request after a short page, when no further page is expected.
            if (mCanLoadMore) {
                onLoadMoreData()
            }
        }, mRecyclerView)
        mAdapter.setEmptyView(inflate(R.layout.base_empty_view))
        mAdapter.setLoadMoreView(RvLoadMoreView())
        // The empty view is registered, but the adapter is told not to use it, so an empty result
        // shows no placeholder.
        mAdapter.isUseEmpty(false)
        //下拉刷新监听
        mRefreshLayout.setOnRefreshListener {
            onRefreshData()
        }

        // Hands this activity, with its adapter and refresh layout, to the base class as its view
        // provider.
        mViewProvider = this

        mBottomAskRoot.setOnClickListener {
            // Opens the entry screen in question mode and expects a result under request code
            // PUT_QUESTION.
            startActivityForResult(Internals.createIntent(this, PutOrAnswerQuestionActivity::class.java,
                    arrayOf("location_mode" to BottomInputLayout.UseLocation.QUESTION)), PUT_QUESTION)
        }
    }

    override fun loadData() {
        // With no room info in the cache, no request is sent and the list stays empty.
        ChatRoomCache.getRoomInfo()?.let {
            mParams["lecturerId"] = it.lecturerId.toLong()
            mParams["liveId"] = it.liveId.toLong()
            mParams["pageNo"] = mCurrentPage
            mPresenter.getQuestionAndAnswerList(mParams, 1)
        }
    }

    /**
     * msg carries the load type sent with the request: 1 for the first load, 2 for load-more, 3
     * for refresh.
     */
    override fun <K> showResponse(k: K, msg: Int) {
        if (k is QuestionAndAnswerModel) {
            // Stops the refresh spinner whatever the load type, so a load-more answer also ends a
            // refresh that is still running.
            if (mRefreshLayout.isRefreshing) {
                mRefreshLayout.isRefreshing = false
            }
            val entities = k.entities
            // For example, with pageSize 10, a page of 10 entries counts as full and enables
            // load-more, while 7 entries or a null list do not. pageSize is asserted non-null.
            mCanLoadMore = (entities?.size ?: 0) >= k.pageSize!!
            when (msg) {
                1 -> {
                    mAdapter.setNewData(entities)
                }
                // Load-more appends only non-empty results but always clears the adapter's loading
                // state.
                2 -> {
                    if (entities != null && entities.isNotEmpty()) {
                        mAdapter.addData(entities)
                    }
                    mAdapter.loadMoreComplete()
                }
                3 -> {
                    mAdapter.setNewData(entities)
                }
            }
            // After a full page the counter moves to the next page number, for example from 1 to
            // 2. Otherwise the adapter is told that no more data exists.
            if (mCanLoadMore) mCurrentPage++ else mAdapter.loadMoreEnd()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 加载更多数据
     */
    private fun onLoadMoreData() {
        // Reuses the page number that the last full response already advanced.
        mParams["pageNo"] = mCurrentPage
        mPresenter.getQuestionAndAnswerList(mParams, 2)
    }

    /**
     * 刷新数据
     */
    private fun onRefreshData() {
        // Starts again from page 1; the type-3 response replaces the whole list.
        mCurrentPage = 1
        mParams["pageNo"] = mCurrentPage
        mPresenter.getQuestionAndAnswerList(mParams, 3)
    }

    override fun onPause() {
        super.onPause()
        mAdapter.onPause()
    }

    override fun getThis(): IAudienceQuestionView = this

    override fun adapter(): Array<BaseQuickAdapter<*, *>> = arrayOf(mAdapter)

    override fun refreshLayout(): SwipeRefreshLayout = mRefreshLayout

}
