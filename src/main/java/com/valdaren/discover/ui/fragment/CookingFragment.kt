/*
 * Shows a recipe screen with a banner, a grid of cooking categories and a paged two-column recipe
 * list, all fetched through CookPresenter. initView builds the views and a header holding the
 * banner and category grid, then attaches that header to the recipe adapter; loadData and the
 * refresh and load-more handlers send requests tagged with a load type (1 initial, 3 refresh, 2
 * load more). Results come back through showResponse and showError, which update the shared lists,
 * mCurrentPage and mCanLoadMore and drive the adapter's load-more states.
 */
package com.valdaren.discover.ui.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.valdaren.discover.R
import com.valdaren.discover.common.COOKING_BANNER_CODE
import com.valdaren.discover.common.COOKING_OTHER_CODE
import com.valdaren.discover.model.CookInfo
import com.valdaren.discover.model.CookingEntity
import com.valdaren.discover.model.CookingInfo
import com.valdaren.discover.presenter.CookPresenter
import com.valdaren.discover.ui.activity.CookingActivity
import com.valdaren.discover.ui.activity.CookingInfoActivity
import com.valdaren.discover.ui.activity.CookingMoreActivity
import com.valdaren.discover.ui.adapter.CookingAdapter
import com.valdaren.discover.ui.views.ICookView
import com.valdaren.module_core.base.fragment.BaseFragment
import com.valdaren.module_core.common.extensions.Internals
import com.valdaren.module_core.common.extensions.gridLayoutManager
import com.valdaren.module_core.common.extensions.inflate
import com.valdaren.module_ui.RvLoadMoreView
import com.valdaren.module_ui.model.CommonBannerInfo
import com.valdaren.module_ui.utils.BannerLinkUtil
import com.valdaren.module_ui.utils.GrowingIOUtil
import com.valdaren.module_ui.widget.banner.XBanner
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader
import org.json.JSONException
import org.json.JSONObject

/**
 * description ：做法页面
 */
class CookingFragment : BaseFragment<ICookView, CookPresenter>(), ICookView, BaseFragment.ViewProvider {

    private var mParamsBanner = HashMap<String, Any>() //轮播入参
    private var mParams = HashMap<String, Any>() //列表入参
    /**
     * Page number of the last recipe page requested; it is raised before a load-more request and
     * lowered again if that request fails.
     */
    private var mCurrentPage = 1
    private var mPageSize = 10
    /**
     * Set false once a page comes back empty or shorter than mPageSize, which stops the load-more
     * listener from asking for further pages.
     */
    private var mCanLoadMore = true

    var mAdapter = CookingAdapter(1)
    var mHotAdapter = CookingHotAdapter()

    lateinit var mSwipeRefresh: SwipeRefreshLayout
    lateinit var mRecyclerView: RecyclerView
    lateinit var mRecyclerViewHot: RecyclerView
    lateinit var mXBanner: XBanner

    lateinit var mHeader: View

    /**
     * Backing rows of the recipe list; initial and refresh results replace its contents, and item
     * clicks index into it.
     */
    private var mDatasList = mutableListOf<CookingEntity>()
    /**
     * Backing rows of the category grid; category updates in showResponse change this list in
     * place and then notify, never calling setNewData again.
     */
    private var mCookInfoList = mutableListOf<CookInfo>() //做法分类列表

    override fun getLayoutRes(): Int = R.layout.fragment_cooking

    override fun getThis(): ICookView = this

    fun setScrollTop() {
        mRecyclerView.scrollToPosition(0)
        // The cast needs the manager set in initRecyclerView to be a LinearLayoutManager or a
        // subclass, otherwise it throws ClassCastException; the offset call pins row 0 flush with
        // the top.
        val layoutManager = mRecyclerView.layoutManager as LinearLayoutManager
        layoutManager.scrollToPositionWithOffset(0, 0)
    }

    override fun initData() {}

    override fun initView() {
        mViewProvider = this
        // The non-null cast throws if the fragment view does not exist yet, so this must run after
        // the layout is inflated.
        mSwipeRefresh = view?.findViewById<View>(R.id.swipeRefresh) as SwipeRefreshLayout
        mRecyclerView = view?.findViewById<View>(R.id.fra_cooking_rv) as RecyclerView
        // The header is inflated separately so it can be handed to the recipe adapter as its
        // header view in initRecyclerView.
        mHeader = inflate(R.layout.layout_cooking_header)
        mXBanner = mHeader.findViewById(R.id.cook_fra_xb)
        // 轮播点击监听
        mXBanner.setOnItemClickListener { _, model, _, _ ->
            val bannerInfo: CommonBannerInfo = model as CommonBannerInfo
            BannerLinkUtil.jumpTo(mContext, bannerInfo.gotoType, bannerInfo.gotoSource, bannerInfo.name)
            // Tracking runs after the jump, so a JSON failure is only printed and does not affect
            // navigation.
            try {
                val jsonObject = JSONObject()
                jsonObject.put("bannar_gotoSource", bannerInfo.gotoSource)
                jsonObject.put("bannar_name", bannerInfo.name)
                jsonObject.put("picture_url", bannerInfo.imageSource)
                GrowingIOUtil.track("bannar_click", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        mRecyclerViewHot = mHeader.findViewById(R.id.cook_fra_rv)
        mRecyclerViewHot.layoutManager = gridLayoutManager(4)
        mRecyclerViewHot.adapter = mHotAdapter
        mRecyclerViewHot.isNestedScrollingEnabled = false //禁止滑动
        mHotAdapter.setOnItemClickListener { _, _, position ->
            run {
                // Index 7 is the eighth cell, which showResponse fills with the added "更多" entry
                // whenever more than six categories arrive; it opens the full category screen with
                // no extras.
                if (position == 7) {
                    val pairs = arrayOf<Pair<String, Any?>>()
                    activity?.let { Internals.internalStartActivity(it, CookingMoreActivity::class.java, pairs) }
                } else {
                    // Other cells pass the category's kid and name so the category screen can load
                    // and title its list.
                    val pairs = arrayOf<Pair<String, Any?>>("kid" to mHotAdapter.data[position].kid, "title" to mHotAdapter.data[position].classifyName)
                    activity?.let { Internals.internalStartActivity(it, CookingActivity::class.java, pairs) }
                }
            }
        }
        mHotAdapter.setNewData(mCookInfoList)
        initRecyclerView()
    }

    private fun initRecyclerView() {
        mRecyclerView.layoutManager = gridLayoutManager(2)
        mRecyclerView.adapter = mAdapter
        mAdapter.apply {
            // The listener only requests a page while mCanLoadMore is true, so a finished list
            // stays quiet even if the adapter fires again.
            setEnableLoadMore(true)
            setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
                run {
                    if (mCanLoadMore) {
                        onLoadMoreData()
                    }
                }
            }, mRecyclerView)
            setLoadMoreView(RvLoadMoreView())
            setNewData(mDatasList)
            setHeaderView(mHeader)
        }
        // Item点击监听
        mAdapter.setOnItemClickListener { _, _, position ->
            run {
                // position is a data index, so it matches both mAdapter.data and mDatasList.
                val pairs = arrayOf<Pair<String, Any?>>("kid" to mAdapter.data[position].kid)
                activity?.let { Internals.internalStartActivity(it, CookingInfoActivity::class.java, pairs) }
                // 手动统计阅读量
                mDatasList[position].statisticResult?.apply {
                    // Bumps the shown view count locally; a null count stays null because of the
                    // safe call.
                    this.viewCount = viewCount?.plus(1)
                }
                // The header view set above sits before the data rows, so data index 3 is redrawn
                // at adapter row 4.
                mAdapter.notifyItemChanged(position + 1)
            }
        }
        mSwipeRefresh.setOnRefreshListener { onRefreshData() }
    }

    override fun loadData() {
        // 轮播图
        mParamsBanner["position"] = "2"
        // The banner request always asks for banner position "2".
        mPresenter.getBannerInfos(mParamsBanner)
        // 热门
        mPresenter.getCookingListByHot()
        // 菜谱
        mParams["pageNo"] = mCurrentPage
        mParams["pageSize"] = mPageSize
        // Load type 1 marks the first page request; showResponse treats it like a refresh and
        // replaces the list.
        mPresenter.getCookingList(mParams, 1)
    }

    /**
     * 刷新数据
     */
    private fun onRefreshData() {
        mParamsBanner["position"] = "2"
        mPresenter.getBannerInfos(mParamsBanner)
        mPresenter.getCookingListByHot()
        // Going back to page 1 means the refresh result replaces the list rather than appending to
        // it.
        mCurrentPage = 1
        mParams["pageNo"] = mCurrentPage
        mPresenter.getCookingList(mParams, 3)
    }

    /**
     * 加载更多数据
     */
    private fun onLoadMoreData() {
        // The page is advanced before the request; showError with type 2 undoes this, so a failed
        // page 3 leaves the counter at 2 and the next scroll asks for page 3 again.
        mCurrentPage++
        mParams["pageNo"] = mCurrentPage
        mPresenter.getCookingList(mParams, 2)
    }

    override fun <K : Any?> showResponse(k: K, msg: Int) {
        // Any response stops the refresh spinner, whichever request it answers.
        if (mSwipeRefresh.isRefreshing) {
            mSwipeRefresh.isRefreshing = false
        }
        when (msg) {
            COOKING_BANNER_CODE -> {
                //展示banner
                (k as? ArrayList<*>)?.filterIsInstance<CommonBannerInfo>()?.let {
                    //展示或隐藏banner
                    if (it.isNotEmpty()) {
                        mXBanner.visibility = View.VISIBLE
                        mXBanner.setBannerData(it)
                    } else {
                        mXBanner.visibility = View.GONE
                    }
                }
            }
            //做法分类
            COOKING_OTHER_CODE -> {
                (k as? ArrayList<*>)?.filterIsInstance<CookInfo>()?.let { list ->
                    mCookInfoList.clear()
                    // 最多展示7个分类,超出时第8个为"更多"
                    if (list.size > 6) {
                        // For example, 10 categories give the first seven plus a "更多" entry, eight
                        // cells that fill two rows of the four-column grid.
                        val dataList = list.subList(0, 7)
                        //手动添加 "更多"
                        val model = CookInfo()
                        model.classifyName = "更多"
                        model.imgResoure = R.mipmap.ic_cook_more
                        mCookInfoList.addAll(dataList)
                        mCookInfoList.add(model)
                    } else {
                        (1..6).find { it == list.size }?.let {
                            mCookInfoList.addAll(list)
                        }
                    }
                    mHotAdapter.notifyDataSetChanged()
                }
            }
        }
        k?.let {
            if (it is CookingInfo) {
                val datas = it.entities
                // True when the entity list is null or empty.
                val isNull = datas?.isNullOrEmpty() ?: true
                val list = datas.orEmpty().toMutableList()
                when (msg) {
                    1, 3 -> {
                        //数据为null判断
                        if (isNull) {
                            // An empty first page or refresh ends loading and clears the rows.
                            mCanLoadMore = false
                            mAdapter.loadMoreEnd()
                            mDatasList.clear()
                        } else {
                            // 非空展示处理
                            mDatasList.clear()
                            mDatasList.addAll(list)
                            // For example, 7 rows with a page size of 10 mean there are no further
                            // pages.
                            if (list.size < mPageSize) { //如果不够一页,显示没有更多数据布局
                                mCanLoadMore = false
                                mAdapter.loadMoreEnd()
                            } else {
                                mCanLoadMore = true
                                mAdapter.loadMoreComplete()
                            }
                        }
                        mAdapter.notifyDataSetChanged()
                    }
                    2 -> {
                        //加载更多
                        if (isNull) {
                            mCanLoadMore = false
                            mAdapter.loadMoreEnd()
                            // An empty extra page only ends loading and appends nothing.
                            return@let
                        }
                        if (list.size < mPageSize) {
                            mCanLoadMore = false
                            mAdapter.loadMoreEnd()
                        } else {
                            mAdapter.loadMoreComplete()
                        }
                        // Appends through the adapter instead of mDatasList, so later pages are
                        // added at the end of the list already shown.
                        mAdapter.addData(list)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    override fun showError(e: Throwable, loadType: Int) {
        when (loadType) {
            // A failed refresh only stops the spinner; existing rows stay as they were.
            3 -> {
                if (mSwipeRefresh.isRefreshing) {
                    mSwipeRefresh.isRefreshing = false
                }
            }
            2 -> {
                mCurrentPage--
                if (mAdapter.isLoading) {
                    // loadMoreFail is only called while a load-more is in progress.
                    mAdapter.loadMoreFail()
                }
            }
        }
    }

    /**
     * Exposes the recipe adapter and the swipe layout to BaseFragment through the ViewProvider
     * interface set in initView.
     */
    override fun adapter(): Array<BaseQuickAdapter<*, *>> = arrayOf(mAdapter)

    override fun refreshLayout(): SwipeRefreshLayout = mSwipeRefresh

    /**
     * Binds one category cell: its name, and either a local drawable or a remote image.
     */
    class CookingHotAdapter : BaseQuickAdapter<CookInfo, BaseViewHolder>(R.layout.item_cooking_hot) {
        override fun convert(helper: BaseViewHolder, item: CookInfo) {
            helper.setText(R.id.cook_fra_hot_tv, item.classifyName)
            val position = helper.adapterPosition
            val mSimpleDraweeView = helper.getView<SimpleDraweeView>(R.id.cook_fra_hot_iv)
            //更多
            if (position == 7) {
                ImageLoader.loadDrawable(mSimpleDraweeView, item.imgResoure)
            } else {
                // An empty imgUrl is replaced by a fixed literal string before the image is
                // loaded.
                ImageLoader.loadImage(mSimpleDraweeView, if (item.imgUrl.isEmpty()) "asdasd" else item.imgUrl)
            }
        }
    }
}
