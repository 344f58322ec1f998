/*
 * Shows a paged news list under a header view, with a toolbar that fades from transparent to solid
 * white as the list scrolls, and also fetches a questionnaire status. The paging fields
 * mCurrentPage, mPageSize and mCanLoadMore, and the list and refresh views, are inherited from
 * BaseRefreshFragment. This class fills mNewsParams and calls the presenter with load type 1 for
 * the first load, 3 for a pull refresh and 2 for load more. The page number moves forward only in
 * showResponse, after a full page arrives, so load more resends the current page value.
 * showResponse tells the news reply from the status reply by the model type it receives.
 */
package com.valdaren.discover.ui.fragment

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valdaren.discover.R
import com.valdaren.discover.model.NewsModel
import com.valdaren.discover.model.QuestionnaireStatusModel
import com.valdaren.discover.presenter.SJSJPresenter
import com.valdaren.discover.ui.adapter.newsadapter.NewsMultiAdapter
import com.valdaren.discover.ui.views.ISJSJView
import com.valdaren.module_core.base.fragment.BaseRefreshFragment
import com.valdaren.module_core.base.fragment.BaseFragment
import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_core.common.extensions.inflate
import com.valdaren.module_ui.LoadingJuHuaDialog
import com.valdaren.module_ui.utils.extensions.STATUS_BAR_HEIGHT
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.rv_item_decoration.FlexibleItemDecoration
import com.valdaren.module_ui.widget.rv_item_decoration.HorizontalItemDecoration

class SanJianSanJianFragment : BaseRefreshFragment<ISJSJView, SJSJPresenter>(), ISJSJView,
    BaseFragment.ViewProvider {

    private lateinit var mAdapter: NewsMultiAdapter
    private var mStatus: QuestionnaireStatusModel? = null
    /**
     * News request map; after initData fills it, only pageNo changes.
     */
    private val mNewsParams = hashMapOf<String, Any>()
    /**
     * Sent unchanged with every loadData call.
     */
    private val mQuestionnaireStatusParams = hashMapOf<String, Any>()
    private lateinit var mLoadingDialog: LoadingJuHuaDialog
    private lateinit var mHeaderView: View
    override fun getThis(): ISJSJView = this
    override fun initData() {
        mNewsParams["classifyCode"] = "news_sjsj_1"
        mNewsParams["pageNo"] = mCurrentPage
        mNewsParams["pageSize"] = mPageSize
        mQuestionnaireStatusParams["priceCode"] = "006-001"
        mQuestionnaireStatusParams["priceType"] = "1"
    }

    override fun initView() {
        // Assigned before super.initView(), because getAdapter() reads this lateinit field and
        // would throw if it were called first.
        mAdapter = NewsMultiAdapter()
        super.initView()
        mRecyclerView.addItemDecoration(
            HorizontalItemDecoration.Builder(mContext)
                    .margin(dp2px(16)).size(dp2px(1))
                    .visibilityProvider(object : FlexibleItemDecoration.VisibilityProvider {
                        override fun shouldHideDivider(
                            position: Int,
                            parent: RecyclerView?
                        ): Boolean {
                            // Hides the divider at adapter position 0, which holds the header view
                            // once setHeaderView has run.
                            return position == 0
                        }
                    })
                    .color(findColor(R.color.COLOR_E4E4E4)).build()
        )
        mHeaderView = inflate(R.layout.san_jian_san_jian_header_layout)
        // The layout and inflated id must be set before the stub is made visible. Making it
        // visible inflates the stub, and the findViewById below looks up the toolbar by that
        // inflated id.
        mViewStub.layoutResource = R.layout.sjsj_toolbar_layout
        mViewStub.inflatedId = R.id.sjsj_toolbar_cl
        mViewStub.visibility = View.VISIBLE
        val toolbar = view?.findViewById<View>(R.id.sjsj_toolbar_cl) as ConstraintLayout
        // A top padding equal to the status bar height keeps the toolbar's content below the
        // status bar.
        toolbar.setPadding(0, STATUS_BAR_HEIGHT(), 0, 0)
        val ivBack = view?.findViewById<View>(R.id.sjsj_iv_back) as ImageView
        val title = view?.findViewById<View>(R.id.sjsj_tv_title) as TextView
        ivBack.setOnClickListener {
            activity?.finish()
        }

        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Sum of every dy since the listener was added, used as the list's scroll distance.
            var y = 0

            val mHeight: Int = dp2px(60)
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                y += dy
                //判断滚动距离
                when {
                    y <= 0 -> {
                        title.setTextColor(ContextCompat.getColor(mContext!!, R.color.color_white))
                        ivBack.setImageResource(R.mipmap.back_white)
                        toolbar.setBackgroundColor(Color.argb(0, 255, 255, 255))
                    }
                    y in 1..mHeight -> {
                        //根据滑动距离动态改变透明度
                        val mAlpha = (y.toFloat() / mHeight * 255).toInt()
                        title.setTextColor(ContextCompat.getColor(mContext!!, R.color.color_white))
                        ivBack.setImageResource(R.mipmap.back_white)
                        toolbar.setBackgroundColor(Color.argb(mAlpha, 255, 255, 255))
                    }
                    else -> {
                        // Past mHeight the toolbar is fully white, so the title and back icon
                        // switch to dark versions against it.
                        title.setTextColor(
                            ContextCompat.getColor(
                                mContext!!,
                                R.color.COLOR_333333
                            )
                        )
                        ivBack.setImageResource(R.mipmap.back_black)
                        toolbar.setBackgroundColor(Color.argb(255, 255, 255, 255))
                    }
                }
            }
        })

    }

    override fun loadData() {
        mCurrentPage = 1
        mNewsParams["pageNo"] = mCurrentPage
        // Both requests go out together; showResponse handles each reply by its model type.
        mPresenter.getNewsData(mNewsParams, 1)
        mPresenter.getQuestionnaireStatus(mQuestionnaireStatusParams)
    }

    override fun onRefreshData() {
        mCurrentPage = 1
        mNewsParams["pageNo"] = mCurrentPage
        mPresenter.getNewsData(mNewsParams, 3)

    }

    override fun onLoadMoreData() {
        // There is no increment here, because mCurrentPage already points at the next page after
        // the last full response.
        mNewsParams["pageNo"] = mCurrentPage
        mPresenter.getNewsData(mNewsParams, 2)
    }

    override fun <K : Any?> showResponse(k: K?, msg: Int) {
        if (mRefreshLayout.isRefreshing) {
            mRefreshLayout.isRefreshing = false
        }
        if (k is NewsModel) {
            val datas = k.entities
            // A full page allows another load: with a page size of 10, a reply of 10 items allows
            // it and a reply of 6 does not.
            mCanLoadMore = datas.size >= mPageSize
            when (msg) {
                1, 3 -> {
                    // The header is set again on every first load or refresh, ahead of the new
                    // data.
                    mAdapter.setHeaderView(mHeaderView)
                    mAdapter.setNewData(datas)
                }
                2 -> {
                    if (datas.isNotEmpty()) {
                        mAdapter.addData(datas)
                    }
                    // Completed even for an empty page; the check below then ends load-more if the
                    // page was short.
                    mAdapter.loadMoreComplete()

                }
            }
            // After a full first page, mCurrentPage goes from 1 to 2, so the next onLoadMoreData
            // asks for page 2. A short page leaves the page number unchanged and ends load-more.
            if (mCanLoadMore) {
                mCurrentPage++
            } else {
                mAdapter.loadMoreEnd()
            }
        } else if (k is QuestionnaireStatusModel) {
            // Keeps the latest questionnaire status reply.
            mStatus = k
        }
    }

    override fun showError(e: Throwable, loadType: Int) {
        super.showError(e, loadType)
    }

    /**
     * Returns the adapter built in initView.
     */
    override fun getAdapter(): BaseQuickAdapter<*, *> {
        return mAdapter
    }


}
