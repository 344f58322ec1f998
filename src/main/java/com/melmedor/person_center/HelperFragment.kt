/*
 * Shows a paged list of help questions for one category, loaded through the presenter and drawn by
 * an inner adapter. initData reads the category from the arguments and fills a shared parameter
 * map. loadData, onRefreshData and onLoadMoreData each rewrite its pageNo and pass a mode code,
 * which showResponse uses to replace or append rows. The page counter moves forward only after a
 * full page arrives.
 */
package com.melmedor.person_center

import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melmedor.R
import com.melmedor.person_center.entity.HelperCategoryEntity
import com.melmedor.person_center.entity.HelperQuestionEntity
import com.melmedor.person_center.entity.HelperQuestionModel
import com.melmedor.person_center.mvp.CustomerServicePresenter
import com.melmedor.person_center.mvp.ICustomerServiceView
import com.valdaren.module_core.base.fragment.BaseRefreshFragment
import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.rv_item_decoration.HorizontalItemDecoration

class HelperFragment : BaseRefreshFragment<ICustomerServiceView, CustomerServicePresenter>(),
    ICustomerServiceView {

    private lateinit var mAdapter: HelperQuestionAdapter
    private var mCategory: HelperCategoryEntity? = null
    /**
     * typeId and pageSize are set once in initData, and later requests rewrite only pageNo.
     */
    private val mParams = HashMap<String, String>()

    override fun initData() {
        mCategory = arguments?.getSerializable("category") as? HelperCategoryEntity
        mParams["pageNo"] = mCurrentPage.toString()
        mParams["pageSize"] = mPageSize.toString()
        // A missing category or kid sends an empty typeId rather than leaving the key out.
        mParams["typeId"] = mCategory?.kid?.toString() ?: ""
    }

    override fun initView() {
        // Assigned before super.initView() so that getAdapter() never reads this lateinit field
        // before it is set.
        mAdapter = HelperQuestionAdapter()
        super.initView()
        mRecyclerView.addItemDecoration(
            HorizontalItemDecoration.Builder(mContext)
                .size(dp2px(1)).margin(dp2px(16))
                .color(findColor(R.color.COLOR_E4E4E4))
                .build()
        )
    }

    override fun loadData() {
        mCurrentPage = 1
        mParams["pageNo"] = mCurrentPage.toString()
        mPresenter.getHelperQuestionByType(mParams, 1)
    }

    override fun onRefreshData() {
        mCurrentPage = 1
        mParams["pageNo"] = mCurrentPage.toString()
        mPresenter.getHelperQuestionByType(mParams, 3)
    }

    override fun onLoadMoreData() {
        // Uses the page already advanced by showResponse: after page 1 returns 10 of 10 rows,
        // mCurrentPage is 2.
        mParams["pageNo"] = mCurrentPage.toString()
        mPresenter.getHelperQuestionByType(mParams, 2)
    }

    // msg: 1 = initial load, 2 = load more, 3 = refresh
    override fun <K : Any?> showResponse(k: K, msg: Int) {
        if (mRefreshLayout.isRefreshing) {
            mRefreshLayout.isRefreshing = false
        }
        if (k is HelperQuestionModel) {
            var mList = k.entities
            mList?.let {
                // A short page means the last page was reached: with pageSize 10, 7 rows gives
                // false. A null list keeps the previous flag.
                mCanLoadMore = it.size >= mPageSize
            }
            when (msg) {
                1, 3 -> {
                    mAdapter.setNewData(mList)
                    // Only the initial load shows the empty view, so an empty refresh just clears
                    // the list.
                    if (msg == 1 && mList.isNullOrEmpty()) {
                        showEmpty(0)
                    }
                }
                2 -> {
                    if (!mList.isNullOrEmpty()) {
                        mAdapter.addData(mList)
                    }
                    mAdapter.loadMoreComplete()
                }
            }
            if (mCanLoadMore) {
                mCurrentPage++
            } else {
                mAdapter.loadMoreEnd()
            }
        }
    }

    override fun getAdapter(): BaseQuickAdapter<*, *> {
        return mAdapter
    }

    override fun getThis(): ICustomerServiceView {
        return this
    }


    inner class HelperQuestionAdapter :
        BaseQuickAdapter<HelperQuestionEntity, BaseViewHolder>(R.layout.helper_question_item) {

        override fun convert(helper: BaseViewHolder, item: HelperQuestionEntity) {
            helper.setText(R.id.helper_question_item_tv_tittle, item.helpTitle)
            helper.itemView.setOnClickListener {
                val bundle = Bundle()
                // A null kid is sent as 0.
                bundle.putLong("kid", item.kid ?: 0L)
                RNUtil.openRNPage(mContext, "HelpDetailScreen", bundle)
            }
        }
    }
}
