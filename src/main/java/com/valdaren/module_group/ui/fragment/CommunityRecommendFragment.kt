/*
 * Shows the community recommend feed: a header with a banner, pages of popular people, curated
 * topics and hot/new sort tabs, above a staggered grid of posts paged through BaseRefreshFragment.
 * initData and onRefreshData fire five requests, whose results return through showResponse,
 * showCommunityTopics and showError to update header sections and the list. Paging stops after a
 * short page or once mCurrentPage reaches 4, when a footer linking to more topics appears. Follow
 * responses change the person found at mCurrentFollowPageIndex and mCurrentFollowItemIndex.
 * EventBus events trigger a full refresh on login changes, a one-time guide per account, and
 * counter sync.
 */
package com.valdaren.module_group.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valdaren.database.DAOManager
import com.valdaren.module_core.base.fragment.BaseFragment
import com.valdaren.module_core.base.fragment.BaseRefreshFragment
import com.valdaren.module_core.common.COMMUNITY_FRAGMENT
import com.valdaren.module_core.common.DATA_RE_CALL_MODULE_CODE
import com.valdaren.module_core.common.DATA_RE_CALL_MODULE_TYPE
import com.valdaren.module_core.common.FIRST_LOAD
import com.valdaren.module_core.common.LOAD_MORE
import com.valdaren.module_core.common.REFRESH
import com.valdaren.module_core.common.TAB_CLICK
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_core.common.extensions.inflate
import com.valdaren.module_core.common.extensions.Internals
import com.valdaren.module_core.common.extensions.isLogin
import com.valdaren.module_core.common.extensions.showResponseToast
import com.valdaren.module_core.common.utils.SPreference
import com.valdaren.module_core.model.DataReCallItem
import com.valdaren.module_core.model.EventItem
import com.valdaren.module_group.R
import com.valdaren.module_group.commom.COMMUNITY_BANNER_CODE
import com.valdaren.module_group.commom.COMMUNITY_CAREFULLY_CHOSEN_TOPIC_CODE
import com.valdaren.module_group.commom.COMMUNITY_FOLLOW_SOMEBODY_CODE
import com.valdaren.module_group.commom.COMMUNITY_POPULAR_PEOPLE_CODE
import com.valdaren.module_group.commom.COMMUNITY_UNFOLLOW_SOMEBODY_CODE
import com.valdaren.module_group.model.CircleCategoryModel
import com.valdaren.module_group.model.CommunityPopularPeopleModel
import com.valdaren.module_group.model.CommunityTopicModel
import com.valdaren.module_group.model.MyJoinedTopicModel
import com.valdaren.module_group.presenter.CommunityRecommendPresenter
import com.valdaren.module_group.ui.activity.MoreTopicsActivity
import com.valdaren.module_group.ui.adapter.CommunityRecommendAdapter
import com.valdaren.module_group.ui.views.ICommunityRecommendView
import com.valdaren.module_ui.EVENT_CODE
import com.valdaren.module_ui.EVENT_TYPE
import com.valdaren.module_ui.LoginChangeEvent
import com.valdaren.module_ui.model.CommonBannerInfo
import com.valdaren.module_ui.utils.BannerLinkUtil
import com.valdaren.module_ui.utils.GrowingIOUtil
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.utils.ReturnToTopUtil
import com.valdaren.module_ui.utils.extensions.SCREEN_HEIGHT
import com.valdaren.module_ui.widget.banner.XBanner

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * Set when the popular list may be stale (after a row tap, or when the guide is shown); onResume
 * reloads popular people once and clears it.
 */
var shouldRefreshPopular = false

class CommunityRecommendFragment : BaseRefreshFragment<ICommunityRecommendView, CommunityRecommendPresenter>(),
    ICommunityRecommendView, BaseFragment.ViewProvider {

    private lateinit var mBannerView: XBanner
    private lateinit var mPopularBanner: XBanner
    private lateinit var mEmptyFooterView: View
    private lateinit var mLookAllFooterView: View
    private lateinit var mHotTv: TextView
    private lateinit var mNewestTv: TextView
    private lateinit var mCarefullyChosenBanner: XBanner
    /**
     * Nullable, so a section missing from the header layout is skipped by the ?. visibility calls.
     */
    private var mPopularCl: ConstraintLayout? = null
    private var mCarefullyChosenCl: ConstraintLayout? = null
    private lateinit var mCurrentTopicName: TextView

    @Inject
    lateinit var mGson: Gson

    /**
     * Latest circle category result, passed to MoreTopicsActivity by the look-all footer; it is
     * null until loaded.
     */
    private var mCircleCategoryModel: CircleCategoryModel? = null
    /**
     * 当前的排序方式
     */
    private var mCurrentSortType = "hot"

    /**
     * JSON map of account id to whether the circle guide was shown, kept under key guide in
     * community_cache.
     */
    private var mHaveEverOpenedGuide: String by SPreference("community_cache", "guide", "")

    /**
     * Last banner list as JSON, rewritten on each banner response.
     */
    private var mBannerCache: String by SPreference("community_cache", "banner", "")

    /**
     * Last grouped popular list as JSON, rewritten on each popular response, even when it is
     * empty.
     */
    private var mPopularCache: String by SPreference("community_cache", "popular", "")

    private var mTopicsCache: String by SPreference("community_cache", "topic", "")

    private var mIsScrollToTopByTapArrow = false

    /**
     * 主页获取帖子数据的参数
     */
    private val mMainTopicsParams = HashMap<String, Any>()
    lateinit var mMainAdapter: CommunityRecommendAdapter
    private val mBannerDatas = mutableListOf<CommonBannerInfo>()

    /**
     * Popular people grouped three per banner page; indexes here are page numbers.
     */
    private val mPopularGroupDatas = mutableListOf<CommunityPopularPeopleModel>()

    private val mCarefullyChosenTopics = mutableListOf<MyJoinedTopicModel>()

    /**
     * Page and row of the person being followed or unfollowed; while either is -1, follow
     * responses leave every status unchanged.
     */
    var mCurrentFollowPageIndex = -1
    var mCurrentFollowItemIndex = -1

    override fun initView() {
        // mLayoutManagerType and mMainAdapter are set before super.initView, and mRecyclerView is
        // used only after it.
        mLayoutManagerType = BaseRefreshFragment.LayoutManagerType.VERTICAL_STAGGERED_GRID_LAYOUT_MANAGER
        mMainAdapter = CommunityRecommendAdapter()
        super.initView()
        // Uses the same arrow index 1 and the same thresholds as the focus feed: on past two
        // screen heights, off within a quarter screen.
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            private var y = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                y += dy
                if (y >= SCREEN_HEIGHT() * 2 && !ReturnToTopUtil.getArrowState(1) && !mIsScrollToTopByTapArrow) {
                    ReturnToTopUtil.notifyTabIconChange(1, true)
                }
                if (y <= SCREEN_HEIGHT() / 4 && ReturnToTopUtil.getArrowState(1) && !mIsScrollToTopByTapArrow) {
                    ReturnToTopUtil.notifyTabIconChange(1, false)
                }

                if (mIsScrollToTopByTapArrow) {
                    mIsScrollToTopByTapArrow = false
                    y = 0
                }
            }
        })
        initHeader()
        mRecyclerView.addItemDecoration(CommunityRecommendItemDecoration())
        mRecyclerView.setBackgroundColor(findColor(R.color.color_white))
        mMainAdapter.setOnItemChildClickListener(CommunityRecommendChildClickListener(this))
    }

    private fun initHeader() {
        val headerView =
            inflate(R.layout.community_recommend_header)
        mEmptyFooterView =
            inflate(R.layout.base_list_empty_view)
        mLookAllFooterView =
            inflate(R.layout.community_recommend_footer)
        mLookAllFooterView.findViewById<AppCompatButton>(R.id.community_recommend_footer_btn)!!
            .setOnClickListener {
                // Passes the loaded category entities, or null if they have not arrived yet.
                activity?.let {
                    Internals.internalStartActivity(it, MoreTopicsActivity::class.java,
                        arrayOf(Pair("CIRCLE_CATEGORY", mCircleCategoryModel?.entities)))
                }
            }
        mMainAdapter.setHeaderView(headerView)
        mBannerView = headerView.findViewById(R.id.community_recommend_header_banner)!!
        mPopularCl = headerView.findViewById(R.id.community_recommend_header_popular_cl)
        mCarefullyChosenCl = headerView.findViewById(R.id.community_recommend_header_carefully_chosen_cl)
        mBannerView.loadImage(CommunityRecommendBannerLoader)
        // Opens the banner's target first, then tracks the click; a JSON error only prints its
        // stack trace.
        mBannerView.setOnItemClickListener { _, result, _, _ ->
            with(result as CommonBannerInfo) {
                BannerLinkUtil.jumpTo(mContext,
                    gotoType,
                    gotoSource,
                    name)
                try {
                    val jsonObject = JSONObject()
                    jsonObject.put("bannar_gotoSource", gotoSource)
                    jsonObject.put("bannar_name", name)
                    jsonObject.put("picture_url", imageSource)
                    GrowingIOUtil.track("bannar_click", jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
        mPopularBanner = headerView.findViewById(R.id.community_recommend_header_popular_vp)!!
        mPopularBanner.loadImage(PopularBannerAdapter(this))
        mCarefullyChosenBanner = headerView.findViewById(R.id.community_recommend_header_carefully_chosen_vp)!!
        headerView.findViewById<View>(R.id.community_recommend_header_chosen_more_tv)!!
            .setOnClickListener {
                val bundle = Bundle()
                bundle.putString("pattern", "look")
                RNUtil.openRNPage(mContext,
                    "TopicListScreen",
                    bundle)
            }
        mCarefullyChosenBanner.loadImage(CarefullyChosenBannerLoader)
        mCurrentTopicName = headerView.findViewById(R.id.community_recommend_header_choose_tv)!!
        mCurrentTopicName.setOnClickListener {
            RNUtil.openRNPage(mContext, "CircleCategoryList")
        }
        mHotTv = headerView.findViewById(R.id.community_recommend_header_hot_tv)!!
        mNewestTv = headerView.findViewById(R.id.community_recommend_header_newest_tv)!!
        // Hot starts selected to match the initial sortType of hot.
        mHotTv.isSelected = true
        mHotTv.setOnClickListener {
            // When the sort has not changed, refreshTopics returns early, but the tab states and
            // the top flag are still set.
            refreshTopics("hot")
            mHotTv.isSelected = true
            mNewestTv.isSelected = false
            mMainAdapter.setShowTopFlag(true)
        }
        mNewestTv.setOnClickListener {
            refreshTopics("new")
            mHotTv.isSelected = false
            mNewestTv.isSelected = true
            mMainAdapter.setShowTopFlag(false)
        }
    }

    private fun refreshTopics(type: String) {
        // Tapping the sort already in use does not reload. A new sort restarts from page 1 as a
        // REFRESH.
        if (type == mCurrentSortType) return
        mCurrentSortType = type
        mMainTopicsParams["sortType"] = mCurrentSortType
        mCurrentPage = 1
        mMainTopicsParams["pageNo"] = mCurrentPage
        mPresenter.getCommunityRecommendTopics(mMainTopicsParams, REFRESH)
    }

    override fun onSupportVisible() {
        if (ReturnToTopUtil.getArrowState(1)) {
            ReturnToTopUtil.notifyTabIconChange(1, false)
        }
        ReturnToTopUtil.registerScrollToTopObserver(1, true) {
            mIsScrollToTopByTapArrow = true
            mRecyclerView.scrollToPosition(0)
        }
    }

    override fun onResume() {
        super.onResume()
        // Only the popular section reloads; the feed and the other header sections are left as
        // they are.
        if (shouldRefreshPopular) {
            mPresenter.getCommunityRecommendPopular(hashMapOf("pageNo" to 1, "pageSize" to 12))
            shouldRefreshPopular = false
        }
    }

    /**
     * Seeds the query and fires the banner request (position 6), the first page, 12 popular
     * people, 12 curated topics and up to 100 circle categories.
     */
    override fun initData() {
        mMainTopicsParams["pageNo"] = mCurrentPage
        mMainTopicsParams["pageSize"] = mPageSize
        mMainTopicsParams["sortType"] = mCurrentSortType
        mPresenter.getBannerInfos(hashMapOf("position" to "6"))
        mPresenter.getCommunityRecommendTopics(mMainTopicsParams, FIRST_LOAD)
        mPresenter.getCommunityRecommendPopular(hashMapOf("pageNo" to 1, "pageSize" to 12))
        mPresenter.getCarefullyChosenTopics(hashMapOf("pageNo" to 1, "pageSize" to 12))
        mPresenter.getCircleCategory(
            hashMapOf("pageNo" to 1, "pageSize" to 100),
            1,
            { result, _ -> mCircleCategoryModel = result },
            InitDataErrorHandler
        )
    }

    /**
     * Restarts from page 1 with the current sort and reloads every header source. Category errors
     * go to RefreshDataErrorHandler here instead of InitDataErrorHandler.
     */
    override fun onRefreshData() {
        mCurrentPage = 1
        mMainTopicsParams["pageNo"] = mCurrentPage
        mMainTopicsParams["sortType"] = mCurrentSortType
        mPresenter.getCommunityRecommendTopics(mMainTopicsParams, REFRESH)
        mPresenter.getBannerInfos(hashMapOf("position" to "6"))
        mPresenter.getCommunityRecommendPopular(hashMapOf("pageNo" to 1, "pageSize" to 12))
        mPresenter.getCarefullyChosenTopics(hashMapOf("pageNo" to 1, "pageSize" to 12))
        mPresenter.getCircleCategory(
            hashMapOf("pageNo" to 1, "pageSize" to 100),
            1,
            { result, _ -> mCircleCategoryModel = result },
            RefreshDataErrorHandler
        )
    }

    override fun loadData() {

    }

    /**
     * Does not advance mCurrentPage, because showCommunityTopics already moved it forward after
     * the previous full page.
     */
    override fun onLoadMoreData() {
        mMainTopicsParams["pageNo"] = mCurrentPage
        mMainTopicsParams["sortType"] = mCurrentSortType
        mPresenter.getCommunityRecommendTopics(mMainTopicsParams, LOAD_MORE)
    }

    override fun <K> showResponse(k: K, msg: Int) {
        when (msg) {
            COMMUNITY_BANNER_CODE -> {
                if (k is ArrayList<*>) {
                    val filterBanners = mutableListOf<CommonBannerInfo>()
                    // Only CommonBannerInfo elements are kept; anything else in the list is
                    // dropped.
                    k.forEach { if (it is CommonBannerInfo) filterBanners.add(it) }
                    mBannerCache = mGson.toJson(filterBanners)
                    mBannerDatas.clear()
                    mBannerDatas.addAll(filterBanners)
                    mBannerView.setBannerData(mBannerDatas)
                }
            }

            COMMUNITY_POPULAR_PEOPLE_CODE -> {
                if (k is CommunityPopularPeopleModel) {
                    mPopularGroupDatas.clear()
                    k.entities?.let {
                        // Entries are grouped in threes for banner pages, and leftovers are
                        // dropped. For example, 11 people give 3 pages, and the last 2 are not
                        // shown.
                        val popularSize = it.size / 3
                        for (index in 0 until popularSize) {
                            val simplePopularModel = CommunityPopularPeopleModel()
                            simplePopularModel.entities = it.subList(index * 3, index * 3 + 3)
                            mPopularGroupDatas.add(simplePopularModel)
                        }
                    }
                    mPopularCache = mGson.toJson(mPopularGroupDatas)
                    if (mPopularGroupDatas.isEmpty()) {
                        mPopularCl?.visibility = View.GONE
                    } else {
                        mPopularCl?.visibility = View.VISIBLE
                        mPopularBanner.setBannerData(R.layout.community_popular_banner_layout, mPopularGroupDatas)
                    }
                }
            }

            COMMUNITY_CAREFULLY_CHOSEN_TOPIC_CODE -> {
                if (k is MyJoinedTopicModel) {
                    mCarefullyChosenTopics.clear()
                    k.entities?.let {
                        // Curated topics are grouped the same way, three per page with leftovers
                        // dropped, but are not cached.
                        val popularSize = it.size / 3
                        for (index in 0 until popularSize) {
                            val simpleChosenTopicsModel = MyJoinedTopicModel()
                            simpleChosenTopicsModel.entities = it.subList(index * 3, index * 3 + 3)
                            mCarefullyChosenTopics.add(simpleChosenTopicsModel)
                        }
                    }
                    if (mCarefullyChosenTopics.isNotEmpty()) {
                        mCarefullyChosenCl?.visibility = View.VISIBLE
                        mCarefullyChosenBanner
                            .setBannerData(R.layout.community_popular_banner_layout, mCarefullyChosenTopics)
                    } else {
                        mCarefullyChosenCl?.visibility = View.GONE
                    }
                }
            }

            COMMUNITY_FOLLOW_SOMEBODY_CODE -> {
                // Any Boolean result counts as success; any other type shows the failure toast.
                if (k is Boolean) {
                    if (mCurrentFollowItemIndex != -1) {
                        if (mCurrentFollowPageIndex != -1) {
                            // Both indexes must be set; then the person is marked followed and the
                            // whole banner adapter redraws.
                            mPopularGroupDatas[mCurrentFollowPageIndex].entities!![mCurrentFollowItemIndex].followStatus =
                                1
                            mPopularBanner.bannerPageAdapter.notifyDataSetChanged()
                        }
                    }
                    showResponseToast(true, "关注成功")
                } else {
                    showResponseToast(false, "关注失败")
                }
            }

            COMMUNITY_UNFOLLOW_SOMEBODY_CODE -> {
                if (k is Boolean) {
                    if (mCurrentFollowItemIndex != -1) {
                        if (mCurrentFollowPageIndex != -1) {
                            mPopularGroupDatas[mCurrentFollowPageIndex].entities!![mCurrentFollowItemIndex].followStatus =
                                0
                            mPopularBanner.bannerPageAdapter.notifyDataSetChanged()
                        }
                    }
                    showResponseToast(true, "取关成功")
                } else {
                    showResponseToast(false, "取关失败")
                }
            }
        }
    }

    override fun showCommunityTopics(model: CommunityTopicModel?, loadType: Int) {
        if (mRefreshLayout.isRefreshing) mRefreshLayout.isRefreshing = false
        // mCanLoadMore reflects whether the page was full. A null entity list keeps the previous
        // value.
        model?.entities?.let { mCanLoadMore = it.size >= mPageSize }
        when (loadType) {
            // FIRST_LOAD and REFRESH (also a sort change) replace the list; LOAD_MORE appends a
            // further page.
            FIRST_LOAD, REFRESH -> {
                // isEmpty becomes true only for a null or empty result; the true branch never
                // changes it.
                var isEmpty = false
                when (model?.entities?.isNotEmpty()) {
                    true -> {
                        if (!mCanLoadMore) isEmpty = false
                    }

                    else -> {
                        isEmpty = true
                    }
                }

                if (isEmpty) {
                    addFooterView()
                } else {
                    // Removes every footer, including the look-all footer from an earlier session.
                    if (mMainAdapter.footerLayoutCount >= 1) mMainAdapter.removeAllFooterView()
                }
                mMainAdapter.setNewData(model?.entities)
                mMainAdapter.resetTextCount()
            }
            LOAD_MORE -> {
                val hasEntities = model?.entities?.isNotEmpty() == true
                if (hasEntities) {
                    mMainAdapter.addData(model?.entities!!)
                }
                mMainAdapter.loadMoreComplete()
            }
        }
        // After a full page the counter moves to the next page, so onLoadMoreData requests that
        // page directly.
        if (mCanLoadMore) {
            mCurrentPage++
        } else {
            mMainAdapter.loadMoreEnd()
        }
        // After a refresh, three full pages bring the counter from 1 to 4. Paging then ends and
        // the look-all footer replaces any other footer.
        if (mCurrentPage == 4) {
            mMainAdapter.loadMoreEnd(true)
            mMainAdapter.setFooterView(mLookAllFooterView)
        }
    }

    /**
     * loadType carries the request code here. A header section stays visible only if data from an
     * earlier response remains.
     */
    override fun showError(e: Throwable, loadType: Int) {
        when (loadType) {
            COMMUNITY_POPULAR_PEOPLE_CODE -> {
                if (mPopularGroupDatas.isEmpty()) {
                    mPopularCl?.visibility = View.GONE
                } else {
                    mPopularCl?.visibility = View.VISIBLE
                }
            }
            COMMUNITY_CAREFULLY_CHOSEN_TOPIC_CODE -> {
                if (mCarefullyChosenTopics.isEmpty()) {
                    mCarefullyChosenCl?.visibility = View.GONE
                } else {
                    mCarefullyChosenCl?.visibility = View.VISIBLE
                }
            }
            // A BaseException shows its own message; any other error shows the generic failure
            // text.
            COMMUNITY_UNFOLLOW_SOMEBODY_CODE -> {
                if (e is BaseException) {
                    showResponseToast(false, e.error_msg)
                } else {
                    showResponseToast(false, "取关失败")
                }
            }
            COMMUNITY_FOLLOW_SOMEBODY_CODE -> {
                if (e is BaseException) {
                    showResponseToast(false, e.error_msg)
                } else {
                    showResponseToast(false, "关注失败")
                }
            }
        }
    }

    /**
     * setFooterView replaces the current footer with the no-data view.
     */
    private fun addFooterView() {
        val imageView = mEmptyFooterView.findViewById<ImageView>(R.id.base_list_empty_iv)!!
        val textView = mEmptyFooterView.findViewById<TextView>(R.id.base_list_empty_tv)!!
        imageView.setImageResource(R.mipmap.wushuju)
        textView.text = "暂无数据"
        mMainAdapter.setFooterView(mEmptyFooterView)
    }

    /**
     * Logging in or out reloads every section.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(loginEvent: LoginChangeEvent) {
        if (EVENT_TYPE.TYPE_LOGIN_CHAGE == loginEvent.type) {
            if (EVENT_CODE.CODE_LOGIN_SUCCESS == loginEvent.code ||
                EVENT_CODE.CODE_LOGIN_OUT == loginEvent.code
            ) {
                onRefreshData()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleTabClickEvent(eventItem: EventItem) {
        if (eventItem.receiveObj == COMMUNITY_FRAGMENT &&
            eventItem.msgType == TAB_CLICK
        ) {
            isLogin({
                // A null parse result becomes an empty map, so a first-time user starts with no
                // account marked.
                var guideHashMap = mGson.fromJson<HashMap<Long, Boolean>>(
                    mHaveEverOpenedGuide,
                    object : TypeToken<HashMap<Long, Boolean>>() {}.type
                ) ?: HashMap()
                // -1 stands for no user id, and the guide is never shown for it.
                val accountId =
                    DAOManager.getInstance().loginServ.loginAuthInfo?.userId ?: -1L
                val haveOpened = guideHashMap[accountId] ?: false
                // Shows the circle guide once per account, records it, and marks both feeds for
                // refresh.
                if (accountId != -1L && !haveOpened) {
                    RNUtil.openRNModal(mContext!!, "SelectCircle", null)
                    guideHashMap[accountId] = true
                    shouldRefreshPopular = true
                    shouldRefreshFocus = true
                }
                // The map is written back on every tab click, even when nothing changed.
                mHaveEverOpenedGuide = mGson.toJson(guideHashMap)
            }, {
            })
        } else if (
            eventItem.receiveObj == DATA_RE_CALL_MODULE_TYPE &&
            eventItem.msgType == DATA_RE_CALL_MODULE_CODE
        ) {
            when (val obj = eventItem.obj) {
                is DataReCallItem -> {
                    // Searches the adapter's data for the first post with the event's kid; null
                    // counts keep the old values.
                    for (index in 0 until mMainAdapter.data.size) {
                        val item = mMainAdapter.data[index]
                        if (item.kid == obj.kid) {
                            item.likeFlag = obj.likeFlag
                            item.likes = obj.likeCount ?: item.likes
                            item.comments = obj.commentCount ?: item.comments
                            item.favoriteFlag = obj.favoriteFlag
                            item.favorites = obj.favoriteCount ?: item.favorites
                            // the header view occupies adapter position 0
                            mMainAdapter.notifyItemChanged(index + 1)
                            break
                        }
                    }
                }
            }
        }
    }

    override fun getAdapter(): BaseQuickAdapter<*, *> {
        return mMainAdapter
    }

    override fun getThis(): ICommunityRecommendView {
        return this
    }
}
