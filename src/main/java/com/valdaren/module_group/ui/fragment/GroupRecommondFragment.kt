/*
 * Shows a recommended-groups home screen: a swipe-to-refresh list of newest group dynamics, topped
 * by three header views holding a hot-group grid with a banner and a featured popular group, a
 * pager of hot topics, and a list of this week's popular groups. initData sends five presenter
 * requests, and each result comes back through showResponse tagged with a code that picks which
 * list to refill and which adapter to notify. Paging state (mCurrentPage, mCanLoadMore, mParams)
 * is shared by initData, onLoadMoreData and showError(e, loadType), so a page only advances or
 * steps back through those methods. Swipe refresh and login or logout events both go through
 * onRefreshData, which resets to page 1 and reloads every section. initView must run before any
 * response arrives, because showResponse and showError use lateinit views that it assigns.
 */
package com.valdaren.module_group.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.facebook.drawee.view.SimpleDraweeView
import com.valdaren.module_core.base.fragment.BaseFragment
import com.valdaren.module_core.common.FIRST_LOAD
import com.valdaren.module_core.common.LOAD_MORE
import com.valdaren.module_core.common.extensions.dp2px
import com.valdaren.module_core.common.extensions.gridLayoutManager
import com.valdaren.module_core.common.extensions.inflate
import com.valdaren.module_core.common.extensions.isLogin
import com.valdaren.module_core.common.extensions.verticalLinearLayoutManager
import com.valdaren.module_core.common.utils.toWebp
import com.valdaren.module_core.model.CommonBannerInfo
import com.valdaren.module_group.R
import com.valdaren.module_group.commom.GROUP_HOME_BANNER_CODE
import com.valdaren.module_group.commom.GROUP_HOME_HOT_GROUP_CODE
import com.valdaren.module_group.commom.GROUP_HOME_POPULAR_CODE
import com.valdaren.module_group.commom.GROUP_HOME_TRENDS_CODE
import com.valdaren.module_group.model.ExitGroupBody
import com.valdaren.module_group.model.HomeHotGroupEntity
import com.valdaren.module_group.model.HomeHotGroupInfo
import com.valdaren.module_group.model.HomeHotTopicInfo
import com.valdaren.module_group.model.HomeTopicInfo
import com.valdaren.module_group.model.NewestTopicEntity
import com.valdaren.module_group.model.NewestTopicInfo
import com.valdaren.module_group.model.PopularGroupEntitiy
import com.valdaren.module_group.presenter.GroupHomePresenter
import com.valdaren.module_group.ui.adapter.HomeHotGroupAdapter
import com.valdaren.module_group.ui.adapter.HomeNewestAdapter
import com.valdaren.module_group.ui.adapter.HomePopularAdapter
import com.valdaren.module_group.ui.adapter.HomeTopicVpAdapter
import com.valdaren.module_group.ui.views.IGroupHomeView
import com.valdaren.module_group.widget.AudiencePortraitView
import com.valdaren.module_ui.EVENT_CODE
import com.valdaren.module_ui.EVENT_TYPE
import com.valdaren.module_ui.LoginChangeEvent
import com.valdaren.module_ui.RvLoadMoreView
import com.valdaren.module_ui.model.ThmubUpBody
import com.valdaren.module_ui.utils.BannerLinkUtil
import com.valdaren.module_ui.utils.GrowingIOUtil
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.widget.banner.XBanner
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader
import com.valdaren.module_ui.widget.grace_viewpager.GraceViewPager
import com.valdaren.module_ui.widget.grace_viewpager.GraceViewPagerSupport
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Acts as its own IGroupHomeView so the presenter can deliver results here, and as a ViewProvider
 * that exposes only the dynamics adapter and the swipe layout.
 */
class GroupRecommondFragment : BaseFragment<IGroupHomeView, GroupHomePresenter>(), IGroupHomeView, BaseFragment.ViewProvider {

    /**
     * Reused on every initData; only the "position" key is ever written, and it is overwritten
     * each time.
     */
    private val mParamsBanner = HashMap<String, Any>()

    //热门话题参数
    private val mParamsTopic = HashMap<String, Any>()

    //广场动态参数
    private val mParams = HashMap<String, Any>()

    //动态数据集合
    internal var mAdapter = HomeNewestAdapter()

    //热门小组集合数据
    private var mHotGroupList: MutableList<HomeHotGroupEntity> = ArrayList()

    //banner集合
    private val mBannerInfos: MutableList<CommonBannerInfo> = ArrayList()

    //热门话题集合
    private val mHotTopicList: MutableList<HomeHotTopicInfo> = ArrayList()

    //人气小组集合
    internal var mPopularGroupList: MutableList<PopularGroupEntitiy> = ArrayList()

    //广场动态集合
    internal var mNewestList: MutableList<NewestTopicEntity> = ArrayList()

    //是否可以上拉加载更多
    private var mCanLoadMore = true

    //当前页
    private var mCurrentPage = 1

    //页码大小
    private var mPageSize = 10

    /**
     * Assigned in initView; showResponse and showError read it first, so calling them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mSwipeRefresh: SwipeRefreshLayout
    private lateinit var mRv: RecyclerView


    override fun getLayoutRes(): Int {

        return R.layout.fragment_group_recommond

    }

    /**
     * All three are headers of mAdapter and sit in one header row above the dynamics, which is why
     * dynamic item updates notify position + 1.
     */
    private lateinit var mHeaderTop: View
    private lateinit var mHeaderMiddle: View
    private lateinit var mHeaderBottom: View

    //热门小组
    private lateinit var mHotGroupAdapter: HomeHotGroupAdapter

    //广告轮播图
    private lateinit var mHeaderBanner: XBanner

    //本周人气圈子
    internal lateinit var mPopularAdapter: HomePopularAdapter

    /**
     * Displays mHotTopicList, which holds groups of four topics.
     */
    private lateinit var mGraceVp: GraceViewPager
    //话题viewpage的adapter
    private lateinit var mTopicVpAdapter: HomeTopicVpAdapter

    //人气小组名
    private lateinit var mTvGroupName: TextView

    //人群画像
    private lateinit var mApv: AudiencePortraitView

    //人气圈子封面
    private lateinit var mSdvLeft: SimpleDraweeView

    /**
     * Builds the dynamics list, then its headers, and only then wires the header widgets and
     * listeners, since those need the inflated header views.
     */
    override fun initView() {
        mSwipeRefresh = view?.findViewById<View>(R.id.swipeRefresh) as SwipeRefreshLayout
        mRv = view?.findViewById<View>(R.id.group_recommond_rv) as RecyclerView

        mRv.layoutManager = LinearLayoutManager(mContext)
        mRv.adapter = mAdapter

        // Load more is enabled once here; whether a request is actually sent is decided by
        // mCanLoadMore in the listener.
        mAdapter.setEnableLoadMore(true)
        //load more

        val listener = object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                // mCanLoadMore is cleared when a page comes back short or empty, so scrolling to
                // the end then sends no further request until a refresh sets it again.
                if (mCanLoadMore) onLoadMoreData()
            }
        }
        mAdapter.setOnLoadMoreListener(listener, mRv)



        // The empty view is registered but switched off just below, so an empty feed still shows
        // the headers rather than a placeholder.
        mAdapter.setEmptyView(inflate(R.layout.base_empty_view))
        mAdapter.setLoadMoreView(RvLoadMoreView())

        mAdapter.isUseEmpty(false)

        mHeaderTop = inflate(R.layout.layout_home_group_main_top_header)
        mHeaderMiddle = inflate(R.layout.layout_home_group_main_middle_header)
        mHeaderBottom = inflate(R.layout.layout_home_group_main_bottom_header)
        mAdapter.addHeaderView(mHeaderTop, 0)
        mAdapter.addHeaderView(mHeaderMiddle, 1)
        mAdapter.addHeaderView(mHeaderBottom, 2)

        // Clicks and FIRST_LOAD both index and mutate mNewestList directly, so they rely on the
        // adapter displaying this same list.
        mAdapter.setNewData(mNewestList)

        // initRecyclerView uses mSwipeRefresh, which is assigned at the top of initView.
        initHeaderView()
        initRecyclerView()
    }

    /**
     * Finds the widgets in each header and attaches their adapters and click handlers; the header
     * data arrives later through showResponse.
     */
    private fun initHeaderView() {
        //头View top
        val hotGroupRv: RecyclerView = mHeaderTop.findViewById(R.id.home_hot_group_rv)!!
        hotGroupRv.layoutManager = gridLayoutManager(5)
        mHotGroupAdapter = HomeHotGroupAdapter()
        hotGroupRv.adapter = mHotGroupAdapter
        // Item clicks read mHotGroupList by position, so GROUP_HOME_HOT_GROUP_CODE
        // refills this same list in place.
        mHotGroupAdapter.setNewData(mHotGroupList)
        // Index 9 exists only when GROUP_HOME_HOT_GROUP_CODE appended the extra "更多" entry after
        // nine groups, so it opens the category list rather than one group.
        mHotGroupAdapter.setOnItemClickListener { adapter, view, position ->
            if (position == 9) {
                RNUtil.openRNPage(mContext, "CircleCategoryList")
            } else {
                //点击话题小组进入该话题列表
                val bundle = Bundle()
                // Reads from mHotGroupList by position, which lines up because the adapter shows
                // that list.
                bundle.putLong("kid", mHotGroupList[position].kid)
                bundle.putString("title", mHotGroupList[position].classifyName)
                //跳转到该话题的列表页
                RNUtil.openRNPage(mContext, "CircleDetailList", bundle)
            }
        }

        mHeaderBanner = mHeaderTop.findViewById(R.id.home_header_xb_right)!!
        // Each banner page binds its CommonBannerInfo image into the page's SimpleDraweeView after
        // passing it through toWebp.
        mHeaderBanner.loadImage(XBanner.XBannerAdapter { banner, model, view, position ->
            val info = model as CommonBannerInfo
            ImageLoader.loadImage(view as SimpleDraweeView, info.imageSource.toWebp(219))
        })
        mHeaderBanner.setOnItemClickListener { banner, model, view, position ->
            val info = model as CommonBannerInfo
            // A banner click hands the info's goto type, goto source and name to BannerLinkUtil,
            // which chooses the destination.
            BannerLinkUtil.jumpTo(mContext, info.gotoType.toInt(), info.gotoSource, info.name)
        }

        // These three views form the featured card, filled from the first popular group in
        // GROUP_HOME_POPULAR_CODE.
        mSdvLeft = mHeaderTop.findViewById(R.id.home_header_sdv_left)!!
        mTvGroupName = mHeaderTop.findViewById(R.id.home_header_tv_title)!!
        mApv = mHeaderTop.findViewById(R.id.home_header_apv)!!

        //头View middle
        //热门话题
        mHeaderMiddle.findViewById<TextView>(R.id.home_common_cl_tv)!!.text = "热门话题"
        // Both section headers reuse one title layout, so each sets its own title and hides the
        // icon.
        mHeaderMiddle.findViewById<ImageView>(R.id.home_common_cl_iv)!!.visibility = View.GONE
        mGraceVp = mHeaderMiddle.findViewById(R.id.home_hot_trends_grace_vp)!!
        // The pager reads mHotTopicList, so GROUP_HOME_TRENDS_CODE clears and refills it in place
        // before notifying.
        mTopicVpAdapter = HomeTopicVpAdapter(mHotTopicList)
        // Sets a 12 dp gap between topic pages.
        GraceViewPagerSupport.setPageMargin(mGraceVp, 12.dp2px())
        mGraceVp.setGraceAdapter(mTopicVpAdapter)


        //头View bottom
        //人气小组
        mHeaderBottom.findViewById<TextView>(R.id.home_common_cl_tv)!!.text = "本周人气圈子"
        mHeaderBottom.findViewById<ImageView>(R.id.home_common_cl_iv)!!.visibility = View.GONE
        val popularRv: RecyclerView = mHeaderBottom.findViewById(R.id.home_popular_rv)!!
        popularRv.layoutManager = verticalLinearLayoutManager()
        mPopularAdapter = HomePopularAdapter(5)
        popularRv.adapter = mPopularAdapter
        // The join button's selected state marks a joined group: selected sends an exit request,
        // unselected sends a join request, and both are gated by isLogin.
        mPopularAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
            //加入或退出小组
                R.id.home_popular_bt_join -> {
                    isLogin(this@GroupRecommondFragment) {
                        if (view.isSelected) run {
                            val body = ExitGroupBody()
                            // Adapter data keeps the same order as mPopularGroupList (the first
                            // six, then the rest when expanded), so the same position indexes both
                            // lists.
                            body.groupId = mPopularAdapter.data[position].kid
                            mPresenter.exitGroup(body) {
                                if (it) {
                                    // Runs only when the presenter reports success, then redraws
                                    // that row so the button reflects the new join state.
                                    mPopularGroupList[position].wasJoin = 0
                                    mPopularAdapter.notifyItemChanged(position)
                                }
                            }
                        } else {
                            //加入小组
                            val map = HashMap<String, Any>()
                            map["groupKid"] = mPopularAdapter.data[position].kid
                            mPresenter.requestJoinGroup(map) {
                                if (it) {
                                    mPopularGroupList[position].wasJoin = 1
                                    mPopularAdapter.notifyItemChanged(position)
                                }
                            }
                        }
                    }
                }
            //最新动态
                R.id.home_popular_tv_newest_chat -> {
                    val bundle = Bundle()
                    // Opens the group's latest dynamic by its groupDynamicKid, not the group kid.
                    bundle.putLong("kid", mPopularGroupList[position].groupDynamicKid)
                    RNUtil.openRNPage(mContext, "CircleDynamicDetails", bundle)
                }
            }
        }

        // A row click opens that group's home page by its kid.
        mPopularAdapter.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            bundle.putLong("kid", mPopularGroupList[position].kid)
            RNUtil.openRNPage(mContext, "CircleHomepageScreen", bundle)
        }
    }


    /**
     * Resets paging to page 1 before reloading; mCanLoadMore is set again when the FIRST_LOAD
     * response arrives.
     */
    private fun onRefreshData() {

        mCurrentPage = 1

        initData()
    }


    /**
     * Sends all five requests together; the order in which their results reach showResponse is not
     * fixed here.
     */
    override fun initData() {
        //轮播图
        mParamsBanner["position"] = "6"
        mPresenter.getBannerInfos(mParamsBanner)
        //热门小组
        mPresenter.getHomeHotGroupInfos()
        //热门话题
        mParamsTopic["pageNo"] = 1
        // Sixteen topics fill exactly four pages of four in GROUP_HOME_TRENDS_CODE.
        mParamsTopic["pageSize"] = 16
        mPresenter.getHomeTopicInfos(mParamsTopic)

        //获取本周人气圈子列表
        mPresenter.getHomePopularGroups()

        // Takes mCurrentPage, so after onRefreshData this requests page 1 and its result replaces
        // the dynamics list.
        mParams["pageNo"] = mCurrentPage
        mParams["pageSize"] = mPageSize

        mPresenter.getHomeNewestTopicInfos(mParams, FIRST_LOAD)

    }

    /**
     * 加载更多数据
     */
    private fun onLoadMoreData() {
        // The page advances before the request is sent; if it fails, showError(e, loadType) steps
        // it back.
        mCurrentPage += 1

        mParams["pageNo"] = mCurrentPage

        mPresenter.getHomeNewestTopicInfos(mParams, LOAD_MORE)
    }


    /**
     * 返回数据
     */
    override fun <K> showResponse(k: K, msg: Int) {
        // Any response, even one for a header section, stops the refresh spinner.
        if (mSwipeRefresh.isRefreshing) {
            mSwipeRefresh.isRefreshing = false
        }

        // The second argument passed to the presenter selects the branch. FIRST_LOAD replaces the
        // dynamics list with page 1, LOAD_MORE appends a page, and the GROUP_HOME_*_CODE tags fill
        // the header sections.
        when (msg) {
        //广场动态
            FIRST_LOAD -> {
                if (k is NewestTopicInfo) {
                    val info = k

                    //刷新
                    val entities = info.entities
                    // The total count is handed to the adapter on every first load, including an
                    // empty one.
                    mAdapter.setCount(info.count)
                    if (entities != null && entities.isNotEmpty()) {
                        mNewestList.clear()
                        mNewestList.addAll(entities)

                        // A page shorter than mPageSize is taken as the last: with a page size of
                        // 10, 7 entities end loading, while 10 leave load more open.
                        if (entities.size < mPageSize) {
                            mCanLoadMore = false
                            mAdapter.loadMoreEnd()
                        } else {
                            mCanLoadMore = true
                            mAdapter.loadMoreComplete()
                        }
                    } else {
                        // A null or empty first page clears the list, so old dynamics vanish and
                        // load more stays off.
                        mCanLoadMore = false
                        //空界面
                        mAdapter.loadMoreEnd()
                        mNewestList.clear()
                    }
                    // A full redraw is needed here because mNewestList was replaced in place, not
                    // through adapter calls.
                    mAdapter.notifyDataSetChanged()
                }

            }
        //广场动态
            LOAD_MORE -> {
                if (k is NewestTopicInfo) {
                    val entities = k.entities

                    if (entities != null && entities.isNotEmpty()) {
                        // Uses the same short-page test as FIRST_LOAD; a full page leaves
                        // mCanLoadMore as it was, which is true, since load more only fires when
                        // it is.
                        if (entities.size < mPageSize) {
                            mCanLoadMore = false
                            //没有更多数据
                            mAdapter.loadMoreEnd()
                        } else {
                            mAdapter.loadMoreComplete()
                        }

                        // Appends through the adapter, which adds the entities to the list it
                        // displays.
                        mAdapter.addData(entities)

                    } else {
                        mCanLoadMore = false
                        //空界面
                        mAdapter.loadMoreEnd()
                    }
                }

            }
        //banner
            GROUP_HOME_BANNER_CODE -> {
                // The payload's element type is not checked at compile time, so elements that are
                // not CommonBannerInfo are skipped.
                if (k is ArrayList<*>) {

                    val tempList = ArrayList<CommonBannerInfo>()
                    for (item in k) {
                        if (item is CommonBannerInfo) {
                            tempList.add(item)
                        }
                    }

                    mBannerInfos.clear()
                    mBannerInfos.addAll(tempList)

                    mHeaderBanner.setBannerData(R.layout.image_fresco_group, mBannerInfos)

                }
            }
        //本周热门小组
            GROUP_HOME_HOT_GROUP_CODE -> {

                if (k is HomeHotGroupInfo) {
                    val entities = k.entities

                    val tmepList = ArrayList<HomeHotGroupEntity>()

                    // More than eight groups keeps the first nine (indexes 0 to 8) and adds a "更多"
                    // entry at index 9; for example, 12 groups become 9 plus "更多", while exactly 8
                    // are shown as is.
                    if (entities.size > 8) {
                        val subList = entities.subList(0, 9)

                        val entity = HomeHotGroupEntity()
                        entity.classifyName = "更多"

                        tmepList.addAll(subList)
                        tmepList.add(entity)
                    } else {
                        // With no else branch, zero groups leave tmepList empty and the grid is
                        // cleared.
                        when (entities.size) {
                            in 1..8 -> tmepList.addAll(entities)
                        }
                    }

                    mHotGroupList.clear()
                    mHotGroupList.addAll(tmepList)
                    mHotGroupAdapter.notifyDataSetChanged()
                }
            }
        //热门话题
            GROUP_HOME_TRENDS_CODE -> {
                if (k is HomeTopicInfo) {

                    mHotTopicList.clear()
                    val info = k
                    // Integer division drops any remainder: 16 topics give 4 pages, while 18 also
                    // give 4 pages and the last 2 are not shown.
                    val pageCount = info!!.entities.size / 4
                    for (i in 0 until pageCount) {
                        val pageInfo = HomeHotTopicInfo()
                        // Each page holds a subList view of the response's entities covering one
                        // run of four.
                        pageInfo.topicList = info.entities.subList(i * 4, (i + 1) * 4)
                        mHotTopicList.add(pageInfo)
                    }

                    mTopicVpAdapter.notifyDataSetChanged()
                }
            }
        //本周人气圈子
            GROUP_HOME_POPULAR_CODE -> {
                if (k is ArrayList<*>) {

                    val tempList = ArrayList<PopularGroupEntitiy>()

                    for (item in k) {
                        if (item is PopularGroupEntitiy) {
                            tempList.add(item)
                        }
                    }

                    mPopularGroupList.clear()
                    mPopularGroupList.addAll(tempList)


                    //添加footview
                    val footView = inflate(R.layout.layout_popular_footview, null)

                    // A new footer is inflated on every GROUP_HOME_POPULAR_CODE response, so its
                    // click state starts collapsed each time.
                    mPopularAdapter.setFooterView(footView)

                    //head view 处理完成，列表处理
                    if (mPopularGroupList.size > 6) {
                        // With more than six groups the adapter gets its own list, starting with
                        // the first six; for example, 9 groups show 6, one footer click shows all
                        // 9 and the next shows 6 again.
                        val subList = ArrayList<PopularGroupEntitiy>()
                        val subGroupsFront = mPopularGroupList.subList(0, 6)
                        subList.addAll(subGroupsFront)
                        mPopularAdapter.setNewData(subList)

                        // Both slices are views of mPopularGroupList, captured for the footer's
                        // toggles.
                        val subGroupsAfter = mPopularGroupList.subList(6, mPopularGroupList.size)

                        var tvFoot = footView.findViewById<TextView>(R.id.popular_footview_tv)!!

                        var isSelected = false
                        footView.setOnClickListener {
                            isSelected = !isSelected

                            if (isSelected) {
                                subList.addAll(subGroupsAfter)
                                tvFoot.text = "收起"
                            } else {
                                subList.clear()
                                subList.addAll(subGroupsFront)
                                tvFoot.text = "展开更多"
                            }
                            mPopularAdapter.notifyDataSetChanged()
                            tvFoot.isSelected = isSelected
                        }

                    } else {
                        // Six or fewer groups are shown in full from mPopularGroupList, and no
                        // footer is needed.
                        mPopularAdapter.setNewData(mPopularGroupList)
                        mPopularAdapter.removeFooterView(footView)
                    }
                }

                // Runs outside the type check and fills the featured card from the first group; an
                // empty list leaves the previous card unchanged.
                if (mPopularGroupList.isNotEmpty()) {
                    val groupEntitiy = mPopularGroupList[0]
                    ImageLoader.loadImage(mSdvLeft, groupEntitiy.groupImage.toWebp(112))
                    mTvGroupName.text = groupEntitiy.groupName
                    //设置数量和图片
                    mApv.setNewData(groupEntitiy.joinUserImage, groupEntitiy.groupUserCount)
                    // The click handler captures this entity, so it opens the group that was shown
                    // when the card was set.
                    mSdvLeft.setOnClickListener {
                        val bundle = Bundle()
                        bundle.putLong("kid", groupEntitiy.kid)
                        RNUtil.openRNPage(mContext, "CircleHomepageScreen", bundle)
                    }
                }


            }
        }
    }

    /**
     * Ends only the refresh spinner; the lists keep whatever they already showed.
     */
    override fun showError(e: Throwable) {

        if (mSwipeRefresh.isRefreshing) {
            mSwipeRefresh.isRefreshing = false
        }

    }

    // The newest-topic list reports failures here with its loadType. A failed LOAD_MORE
    // steps the page back and lets the footer retry.
    override fun showError(e: Throwable, loadType: Int) {
        showError(e)
        // Steps back only if the adapter is still waiting on load more, and never below page 1;
        // for example, if page 3 fails, the page returns to 2, so a retry asks for 3 again.
        if (loadType == LOAD_MORE && mAdapter.isLoading) {
            if (mCurrentPage > 1) mCurrentPage -= 1
            mParams["pageNo"] = mCurrentPage
            // Switches the footer to its failed state, so the user can retry.
            mAdapter.loadMoreFail()
        }
    }

    /**
     * Wires the swipe refresh and the clicks on dynamic items and on their like and favorite
     * buttons.
     */
    private fun initRecyclerView() {
        //刷新监听
        mSwipeRefresh.setOnRefreshListener { onRefreshData() }

        // 不用管 RecyclerView 的位置变化，setOnItemClickListener 会自动转化 item 的位置
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            // Opens the dynamic's detail page by its kid.
            bundle.putLong("kid", mNewestList[position].kid)
            RNUtil.openRNPage(mContext, "CircleDynamicDetails", bundle)
        }

        //item子控件点击
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
            //点击点赞
                R.id.home_newest_tv_thumbs_up -> {
                    // Gated by isLogin; the button's selected state marks an existing like and
                    // picks cancel or submit.
                    isLogin(this@GroupRecommondFragment) {
                        val body = ThmubUpBody()
                        // The like body names the target dynamic, the action and the author's user
                        // id.
                        body.targetKid = mNewestList[position].kid.toString()
                        body.actionType = "like"
                        body.targetType = "group-dynamic"
                        body.targetUserId = mNewestList[position].userId.toString()

                        if (view.isSelected) {
                            //取消点赞
                            mPresenter.cancelThumbUp(body) {
                                // A positive result counts as success; only then are the flag and
                                // the count changed locally.
                                if (it > 0) {
                                    mNewestList[position].likeFlag = 0

                                    // The count never drops below zero: 0 likes stays 0 after a
                                    // cancel.
                                    val likes = mNewestList[position].likes - 1
                                    if (likes >= 0) {
                                        mNewestList[position].likes = likes
                                    }
                                    // The +1 skips the header row that sits above the dynamics.
                                    mAdapter.notifyItemChanged(position + 1)
                                }
                            }
                        } else {
                            //点赞
                            val jsonObject = JSONObject()
                            // The tracking event is recorded before submitting, so it is sent even
                            // if the like later fails, and it is not sent on cancel.
                            jsonObject.put("topic_group_name", mNewestList[position].title)
                            jsonObject.put("topic_owner_name", mNewestList[position].userName)

                            //收藏数 评论数
                            jsonObject.put("collect_num", mNewestList[position].favorites.toString())
                            jsonObject.put("comment_num", mNewestList[position].comments.toString())
                            GrowingIOUtil.track("recommend_topic_like", jsonObject)
                            // Submits the like; success sets likeFlag and adds one to the count.
                            mPresenter.submitThumbUp(body) {
                                if (it > 0) {
                                    mNewestList[position].likeFlag = 1
                                    mNewestList[position].likes = mNewestList[position].likes + 1
                                    mAdapter.notifyItemChanged(position + 1)
                                }
                            }
                        }
                    }

                }
            //点击收藏
                R.id.home_newest_tv_favorite -> {
                    // Favorite reuses the like body and the same presenter calls, changing only
                    // the action type; no target user id is set.
                    isLogin(this@GroupRecommondFragment) {
                        val body = ThmubUpBody()
                        body.targetKid = mNewestList[position].kid.toString()
                        body.actionType = "favorite"
                        body.targetType = "group-dynamic"

                        if (view.isSelected) {
                            //取消收藏
                            mPresenter.cancelThumbUp(body) {
                                if (it > 0) {
                                    mNewestList[position].favoriteFlag = 0
                                    // Clamped at zero, the same way as likes.
                                    val favorites = mNewestList[position].favorites - 1
                                    if (favorites >= 0) {
                                        mNewestList[position].favorites = favorites
                                    }
                                    mAdapter.notifyItemChanged(position + 1)
                                }
                            }
                        } else {
                            //收藏
                            mPresenter.submitThumbUp(body) {
                                if (it > 0) {
                                    // Success marks the item favorited and adds one to its count.
                                    mNewestList[position].favoriteFlag = 1
                                    mNewestList[position].favorites = mNewestList[position].favorites + 1
                                    mAdapter.notifyItemChanged(position + 1)
                                }
                            }
                        }
                    }

                }

            }
        }
    }

    /**
     * Delivered on the main thread, so the refresh it starts touches the views from there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(loginEvent: LoginChangeEvent) {

        // Only this event type with a login or logout code reloads every section; other
        // login changes are ignored.
        if (loginEvent.type == EVENT_TYPE.TYPE_LOGIN_CHAGE) {
            //登录成功
            if (EVENT_CODE.CODE_LOGIN_SUCCESS == loginEvent.code || EVENT_CODE.CODE_LOGIN_OUT == loginEvent.code) {
                onRefreshData()
            }
        }
    }

    /**
     * Only the dynamics adapter is exposed; the header adapters are not included.
     */
    override fun adapter(): Array<BaseQuickAdapter<*, *>> {
        return arrayOf<BaseQuickAdapter<*, *>>(mAdapter)
    }

    /**
     * Returns the same layout whose spinner showResponse and showError switch off.
     */
    override fun refreshLayout(): SwipeRefreshLayout {
        return mSwipeRefresh
    }

    /**
     * Returns this fragment as the view that receives presenter results.
     */
    override fun getThis(): IGroupHomeView {
        return this
    }
}
