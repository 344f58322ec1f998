/*
 * Shows a paged list of courses under two rows of single-select filter chips (course type and
 * price), with pull-to-refresh and load-more. Chip clicks, refresh and load-more each set
 * mCurrentPage and the filter fields, then call updateBody to rewrite the shared mBody before
 * asking the presenter for a page. Each request carries a code: 1 for the first load or a filter
 * change, 3 for a refresh and 2 for load-more. showResponse uses that code to decide whether to
 * replace or append list data. mDatasList is the adapter's backing list, so changes to it show up
 * once the adapter is notified.
 */
package com.valdaren.module_course.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valdaren.api.entity.PageList
import com.valdaren.api.entity.ProductSearchNewDTO
import com.valdaren.module_core.base.fragment.BaseFragment
import com.valdaren.module_core.common.extensions.Internals
import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_core.common.extensions.horizontalLinearLayoutManager
import com.valdaren.module_core.common.extensions.inflate
import com.valdaren.module_core.common.extensions.verticalLinearLayoutManager
import com.valdaren.module_core.common.utils.ViewVisibilityOrGone
import com.valdaren.module_course.R
import com.valdaren.module_course.model.CourseClassifyEntity
import com.valdaren.module_course.model.ProductVo
import com.valdaren.module_course.model.TypeInfo
import com.valdaren.module_course.presenter.CourseScreenPresenter
import com.valdaren.module_course.ui.activity.CourseDetailActivity
import com.valdaren.module_course.ui.adapter.ItemCourseAdapter
import com.valdaren.module_course.ui.adapter.ScreenHeadAdapter
import com.valdaren.module_course.ui.views.ICourseScreenView
import com.valdaren.module_ui.RvLoadMoreView
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.ming_recyclerview.MingRecyclerView
import com.valdaren.module_ui.widget.rv_item_decoration.HorizontalItemDecoration
import com.valdaren.module_ui.widget.rv_item_decoration.VerticalItemDecoration

/**
 * ================================================
 * 1、课程筛选列表
 */
class CourseScreenFragment : BaseFragment<ICourseScreenView, CourseScreenPresenter>(), ICourseScreenView, BaseFragment.ViewProvider {
    lateinit var mClFilter: ConstraintLayout
    lateinit var mSwipeRefresh: SwipeRefreshLayout
    lateinit var mClRoot: ConstraintLayout
    lateinit var mRvPlayer: RecyclerView
    lateinit var mRvCost: RecyclerView
    lateinit var mTvScreen: TextView
    lateinit var mRecyclerView: MingRecyclerView
    lateinit var mAdapter: ItemCourseAdapter
    /**
     * position is a request code, not the list index: 直播 is second in the list but carries 3, so
     * the click handlers read mPlayers[i].position rather than using i.
     */
    private var mPlayers = mutableListOf<TypeInfo>().apply {
        add(TypeInfo(classifyName = "默认", position = 0, isSelect = true))
        add(TypeInfo(classifyName = "直播", position = 3))
        add(TypeInfo(classifyName = "视频", position = 1))
        add(TypeInfo(classifyName = "音频", position = 2))
    }
    /**
     * Holds the position code of the selected type chip; it starts at 0 to match the chip
     * preselected with isSelect = true.
     */
    private var mCourseType: Int = 0
    private var mPayFlag: Int = 0
    private var mCosts = mutableListOf<TypeInfo>().apply {
        add(TypeInfo(classifyName = "价格", position = 0, isSelect = true))
        add(TypeInfo(classifyName = "收费", position = 1))
        add(TypeInfo(classifyName = "免费", position = 2))
    }
    private var mScrollY: Int = 0
    private var mTranslateY: Int = 0
    /**
     * The adapter receives this list through setNewData, so clearing or filling it here changes
     * what the adapter shows, and item clicks index into it by adapter position.
     */
    private var mDatasList: MutableList<CourseClassifyEntity> = arrayListOf<CourseClassifyEntity>()
    /**
     * Set false once a short or empty page arrives or a request fails; the load-more listener then
     * ignores further requests until a first-page response sets it true again.
     */
    private var mCanLoadMore = true
    private var mKid: Long = 0
    /**
     * One-based page number: set back to 1 by refresh and filter changes, raised by one for each
     * load-more.
     */
    private var mCurrentPage = 1
    private var mPageSize = 10
    var mKids = arrayListOf<Long>()
    /**
     * A single request object reused for every call; updateBody overwrites its paging fields each
     * time, so it always carries the latest page.
     */
    private var mBody = ProductSearchNewDTO()

    override fun getLayoutRes(): Int = R.layout.fragment_course_screen
    override fun getThis() = this

    /**
     * Declared as a member rather than in a companion, so a caller needs an existing instance; the
     * "kid" key must match the one initData reads.
     */
    fun newInstance(kid: Long): CourseScreenFragment {
        val fragment = CourseScreenFragment()
        val bundle = Bundle()
        bundle.putLong("kid", kid)
        fragment.arguments = bundle
        return fragment
    }

    override fun initView() {
        // Hands this fragment to the base class, which then reaches the list adapter and refresh
        // layout through adapter() and refreshLayout().
        mViewProvider = this

        // If view is null the cast to a non-null type throws, so initView only works after the
        // layout has been inflated.
        mClFilter = view?.findViewById<View>(R.id.course_screen_cl_filter) as ConstraintLayout
        mClRoot = view?.findViewById<View>(R.id.course_screen_cl_root) as ConstraintLayout
        mRvPlayer = view?.findViewById<View>(R.id.course_screen_rv_screen_one) as RecyclerView
        mRvCost = view?.findViewById<View>(R.id.course_screen_rv_screen_two) as RecyclerView
        mTvScreen = view?.findViewById<View>(R.id.course_screen_tv_screen) as TextView
        mSwipeRefresh = view?.findViewById<View>(R.id.swipeRefresh) as SwipeRefreshLayout
        mRecyclerView = view?.findViewById<View>(R.id.course_screen_rv) as MingRecyclerView

        initRv()
        initHeadRv()
    }

    private fun initRv() {
        mAdapter = ItemCourseAdapter()
        mRecyclerView.layoutManager = verticalLinearLayoutManager()
        mRecyclerView.adapter = mAdapter
        mRecyclerView.addItemDecoration(HorizontalItemDecoration.Builder(mContext).margin(dp2px(107), dp2px(16)).size(1)
                .color(mRecyclerView.findColor(R.color.COLOR_E2E2E2)).build())

        // The listener calls onLoadMoreData only while mCanLoadMore is true, so no more pages are
        // fetched after the last one.
        mAdapter.setEnableLoadMore(true)
        mAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                if (mCanLoadMore) {
                    onLoadMoreData()
                }
            }
        }, mRecyclerView)
        // With isUseEmpty(true), this view appears whenever mDatasList becomes empty, for example
        // after an empty first page or an error.
        mAdapter.setEmptyView(inflate(R.layout.base_empty_view))
        mAdapter.setLoadMoreView(RvLoadMoreView())
        mAdapter.isUseEmpty(true)
        mAdapter.setNewData(mDatasList)

        mSwipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                onRefreshData()
            }
        })
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val kid = mDatasList[position].kid
            val courseType = mDatasList[position].courseType
            // live courses (type 3) do not open the detail page
            if (courseType == null || courseType != 3) {
                activity?.let {
                    Internals.internalStartActivity(it, CourseDetailActivity::class.java, arrayOf<Pair<String, Any?>>("kid" to kid))
                }
            }
        }
    }

    private fun initHeadRv() {
        val headPlayerAdapter = ScreenHeadAdapter()
        mRvPlayer.layoutManager = horizontalLinearLayoutManager()
        mRvPlayer.adapter = headPlayerAdapter
        headPlayerAdapter.setNewData(mPlayers)
        mRvPlayer.addItemDecoration(VerticalItemDecoration.Builder(mContext).color(mContext!!.findColor(R.color.white)).size(dp2px(13)).build())
        // Marks exactly one chip selected, the clicked index, and redraws the row; a request is
        // sent only when the chip's position code differs from the current one, so clicking the
        // active chip again fetches nothing.
        headPlayerAdapter.setOnItemClickListener { adapter, view, i ->
            for (index in mPlayers.indices) {
                mPlayers[index].isSelect = index == i
            }
            headPlayerAdapter.notifyDataSetChanged()
            //刷新列表
            if (mCourseType != mPlayers[i].position) {
                mCurrentPage = 1
                mCourseType = mPlayers[i].position
                updateBody()
                mPresenter.getCourseInfos(mBody, 1)
            }
        }

        val headCostAdapter = ScreenHeadAdapter()
        mRvCost.layoutManager = horizontalLinearLayoutManager()
        mRvCost.adapter = headCostAdapter
        headCostAdapter.setNewData(mCosts)
        mRvCost.addItemDecoration(VerticalItemDecoration.Builder(mContext).color(mContext!!.findColor(R.color.white)).size(dp2px(13)).build())
        // Same single-select pattern as the type row, tracking the chosen chip's code in mPayFlag.
        headCostAdapter.setOnItemClickListener { adapter, view, i ->
            for (index in mCosts.indices) {
                mCosts[index].isSelect = index == i
            }
            headCostAdapter.notifyDataSetChanged()
            if (mPayFlag != mCosts[i].position) {
                mCurrentPage = 1
                mPayFlag = mCosts[i].position
                updateBody()
                mPresenter.getCourseInfos(mBody, 1)
            }
        }

        // isSelected starts false, so the first tap hides the price row and sets the label to 筛选;
        // the next tap shows the row again with 收起.
        mTvScreen.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                mTvScreen.isSelected = !mTvScreen.isSelected
                if (mTvScreen.isSelected) {
                    mTvScreen.text = "筛选"
                    mRvCost.visibility = View.GONE
                } else {
                    mTvScreen.text = "收起"
                    mRvCost.visibility = View.VISIBLE
                }
            }

        })
    }


    override fun initData() {
        // The !! throws if the fragment has no arguments; a missing "kid" key gives 0, which
        // leaves the parent ids unset in updateBody.
        mKid = arguments!!.getLong("kid")
        // Each call appends, so running initData twice would put the same kid in the list twice.
        mKids.add(mKid)
    }

    override fun loadData() {
        updateBody()
        mPresenter.getCourseInfos(mBody, 1)
    }

    private fun updateBody() {
        // Parent category ids go into the request only for a nonzero kid; with 0 the field keeps
        // whatever value the DTO already holds.
        if (mKid != 0L) {
            mBody.productCategoryParentIds = mKids //TODO 父类id默认为null
        }
        mBody.productClass = 2 //产品类型 - 课程
        mBody.destType = 1
        mBody.pageNo = mCurrentPage
        mBody.pageSize = mPageSize
        mBody.orderByType = 1
    }

    private fun onRefreshData() {
        mCurrentPage = 1
        updateBody()
        mPresenter.getCourseInfos(mBody, 3)
    }

    private fun onLoadMoreData() {
        // The page is increased before the request, and showError does not lower it again; the
        // next refresh or filter change sets it back to 1.
        mCurrentPage++
        updateBody()
        mPresenter.getCourseInfos(mBody, 2)
    }

    /**
     * msg is the code the caller passed to getCourseInfos, and it decides between replacing the
     * list (1, 3) and appending to it (2).
     */
    override fun <K : Any?> showResponse(k: K, msg: Int) {
        // The refresh spinner is stopped for every code, whichever request triggered the response.
        if (mSwipeRefresh.isRefreshing) {
            mSwipeRefresh.isRefreshing = false
        }
        when (msg) {
            1, 3 -> {
                // Responses that are not a PageList are ignored, and entities that are not
                // ProductVo are skipped; each course gets its merchantName copied from the wrapper
                // before it is listed.
                if (k is PageList<*>) {
                    val list = arrayListOf<CourseClassifyEntity>()
                    k.entities?.filterIsInstance<ProductVo>()
                            ?.run {
                                forEach {
                                    it.course.merchantName = it.merchantName
                                    list.add(it.course)
                                }
                            }
                    if (list.isNullOrEmpty()) {
                        mCanLoadMore = false
                        mDatasList.clear()
                        mAdapter.loadMoreEnd()
                        mAdapter.notifyDataSetChanged()
                    } else {
                        mDatasList.clear()
                        mDatasList.addAll(list)
                        // A short page means the last page: with pageSize 10, 7 items end loading,
                        // while exactly 10 allow another request that may come back empty and then
                        // end loading.
                        if (list.size < mPageSize) {
                            mCanLoadMore = false
                            mAdapter.loadMoreEnd()
                        } else {
                            mCanLoadMore = true
                            mAdapter.loadMoreComplete()
                        }
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }
            // Appends through addData instead of replacing the list; mCanLoadMore stays true on a
            // full page because it had to be true for this request to start.
            2 -> {
                if (k is PageList<*>) {
                    val list = arrayListOf<CourseClassifyEntity>()
                    k.entities?.filterIsInstance<ProductVo>()
                            ?.run {
                                forEach {
                                    it.course.merchantName = it.merchantName
                                    list.add(it.course)
                                }
                            }
                    if (list.isNullOrEmpty()) {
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

    /**
     * Any failure, including a failed load-more, clears the whole list, shows the empty view and
     * stops further loading until a refresh.
     */
    override fun showError(e: Throwable) {
        if (mSwipeRefresh.isRefreshing) {
            mSwipeRefresh.isRefreshing = false
        }
        mCanLoadMore = false
        mDatasList.clear()
        mAdapter.loadMoreEnd()
        mAdapter.notifyDataSetChanged()
    }

    private fun initScrollAnimation() {
        val gone = ViewVisibilityOrGone(mClFilter)
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The 5-pixel dead zone keeps small jitters from toggling the filter bar: a scroll
                // with dy above 5 passes true, and one below -5 passes false.
                if (dy > 5) {
                    gone.setCurrentMove(true)
                }
                if (dy < -5) {
                    gone.setCurrentMove(false)
                }
            }
        })
    }

    /**
     * Both accessors read lateinit fields, so the base class must not call them before initView
     * has run.
     */
    override fun adapter(): Array<BaseQuickAdapter<*, *>> = Array(1) { mAdapter }
    override fun refreshLayout(): SwipeRefreshLayout = mSwipeRefresh

}
