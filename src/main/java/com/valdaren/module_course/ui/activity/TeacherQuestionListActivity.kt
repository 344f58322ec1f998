/*
 * Lists the questions asked to the lecturer of the cached live room, using the same paging scheme
 * as the other list screens. The base refresh activity supplies mCurrentPage, mCanLoadMore and
 * mRefreshLayout. The request methods send mode codes (1 first load, 2 load-more, 3 refresh) that
 * showResponse reads back to decide whether to append or replace. Tapping a question's status view
 * opens PutOrAnswerQuestionActivity with that question. An OK result from that screen closes this
 * list.
 */
package com.valdaren.module_course.ui.activity

import android.content.Intent
import android.view.View

import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valdaren.module_chat.widget.BottomInputLayout
import com.valdaren.module_core.base.activity.BaseRefreshActivity
import com.valdaren.module_core.common.extensions.Internals
import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_course.R
import com.valdaren.module_course.common.ChatRoomCache
import com.valdaren.module_course.common.PUT_ANSWER
import com.valdaren.module_course.model.LecturerQuestionModel
import com.valdaren.module_course.presenter.QuestionListPresenter
import com.valdaren.module_course.ui.adapter.QuestionListAdapter
import com.valdaren.module_course.ui.views.IQuestionView
import com.valdaren.module_ui.utils.extensions.ACTION_BAR_HEIGHT

class TeacherQuestionListActivity : BaseRefreshActivity<IQuestionView, QuestionListPresenter>(), IQuestionView {
    override fun getThis(): IQuestionView {
        return this
    }

    private lateinit var mAdapter: QuestionListAdapter
    /**
     * These are the request parameters shared by all three load methods. Only pageNo is rewritten
     * per call.
     */
    private val mParams = HashMap<String, Any>()
    override fun initData() {
        val info = ChatRoomCache.getRoomInfo()
        // mAdapter is created whether or not room info is cached, as initView and getAdapter rely
        // on it being set; the params are filled only from cached room info.
        mAdapter = QuestionListAdapter()
        if (info != null) {
            // liveId is sent as a Long, and pageNo starts from the base class's current page.
            mParams["liveId"] = info.liveId.toLong()
            mParams["pageNo"] = mCurrentPage
        }
    }

    override fun initView() {
        super.initView()
        findViewById<View>(R.id.toolbar_bottom_divider)!!.visibility = View.VISIBLE
        // The title bar gets the same grey background as the list and a height equal to the action
        // bar height.
        findViewById<View>(R.id.rl_title_bar)!!.run {
            setBackgroundColor(findColor(this@TeacherQuestionListActivity, R.color.COLOR_EFEFEF))
            val params = layoutParams
            params.height = ACTION_BAR_HEIGHT(this@TeacherQuestionListActivity)
            layoutParams = params
        }
        BarUtils.setStatusBarColor(this, findColor(this, R.color.COLOR_EFEFEF))
        title = "向我提问列表"
        mRefreshRoot.setBackgroundColor(findColor(this, R.color.COLOR_EFEFEF))
        // Only taps on the status view react. The tapped question and the QUESTION location mode
        // are passed on, and the request code PUT_ANSWER is matched again in onActivityResult.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.question_item_tv_status -> {
                    startActivityForResult(Internals.createIntent(this, PutOrAnswerQuestionActivity::class.java,
                            arrayOf("location_mode" to BottomInputLayout.UseLocation.QUESTION, "question_entity" to mAdapter.data[position])), PUT_ANSWER)
                }
            }
        }
    }

    override fun loadData() {
        // Mode 1 lets showResponse show the empty placeholder if no questions come back.
        mPresenter.getLecturerQuestionList(mParams, 1)
    }

    override fun onRefreshData() {
        // A refresh restarts at page 1 so that the response replaces the current list.
        mCurrentPage = 1
        mParams["pageNo"] = mCurrentPage
        mPresenter.getLecturerQuestionList(mParams, 3)
    }

    override fun onLoadMoreData() {
        // pageNo is re-read because showResponse advances mCurrentPage after each full page.
        mParams["pageNo"] = mCurrentPage
        mPresenter.getLecturerQuestionList(mParams, 2)
    }

    override fun getAdapter(): BaseQuickAdapter<*, *> {
        return mAdapter
    }

    override fun <K : Any?> showResponse(k: K, msg: Int) {
        if (k is LecturerQuestionModel) {
            if (mRefreshLayout.isRefreshing) {
                mRefreshLayout.isRefreshing = false
            }
            val entities = k.entities
            // With pageSize 20, twenty questions keep load-more on and move to the next page.
            // Fewer than twenty, or none, end paging.
            mCanLoadMore = (entities?.size ?: 0) >= k.pageSize!!
            when (msg) {
                2 -> {
                    // An empty load-more page appends nothing but still clears the loading footer.
                    if (entities != null && entities.isNotEmpty()) {
                        mAdapter.addData(entities)
                    }
                    mAdapter.loadMoreComplete()
                }
                1,
                3 -> {
                    mAdapter.setNewData(entities)
                    // Only the first load shows the placeholder. An empty refresh leaves a blank
                    // list.
                    if ((entities == null || entities.isEmpty()) && msg == 1) {
                        showEmpty(4, "暂无提问哦")
                    }
                }
            }
            if (mCanLoadMore) {
                mCurrentPage++
            } else {
                mAdapter.loadMoreEnd()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for PUT_ANSWER finishes this screen. A cancelled answer leaves the
        // list open.
        if (resultCode == RESULT_OK) {
            if (requestCode == PUT_ANSWER) {
                finish()
            }
        }
    }
}
