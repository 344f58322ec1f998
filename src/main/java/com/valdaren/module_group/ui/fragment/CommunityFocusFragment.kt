/*
 * Shows the logged-in user's focus feed: a header with followed circles and joined topics above a
 * paged list of posts. When all three sources come back empty, a full-screen empty view replaces
 * the list. initView needs the adapter that initData creates. loadData and onRefreshData fire the
 * three presenter requests, whose results arrive in showResponse and showCommunityTopics and are
 * counted by checkDataLoadStatus. Paging is driven by mCurrentPage and mCanLoadMore through the
 * adapter's load-more callback. Like and favorite taps, and DataReCallItem events from other
 * screens, change entities in mMainDatas in place and redraw their rows.
 */
package com.valdaren.module_group.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valdaren.module_core.base.fragment.BaseFragment
import com.valdaren.module_core.common.DATA_RE_CALL_MODULE_CODE
import com.valdaren.module_core.common.DATA_RE_CALL_MODULE_TYPE
import com.valdaren.module_core.common.FIRST_LOAD
import com.valdaren.module_core.common.LOAD_MORE
import com.valdaren.module_core.common.REFRESH
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_core.common.extensions.horizontalLinearLayoutManager
import com.valdaren.module_core.common.extensions.inflate
import com.valdaren.module_core.common.extensions.isLogin
import com.valdaren.module_core.common.extensions.verticalLinearLayoutManager
import com.valdaren.module_core.model.DataReCallItem
import com.valdaren.module_core.model.EventItem
import com.valdaren.module_group.R
import com.valdaren.module_group.commom.COMMUNITY_GET_MY_FOCUS_CIRCLE_CODE
import com.valdaren.module_group.commom.COMMUNITY_GET_MY_JOINED_TOPICS_CODE
import com.valdaren.module_group.model.CommunityTopicEntity
import com.valdaren.module_group.model.CommunityTopicModel
import com.valdaren.module_group.model.MyFollowedCircleModel
import com.valdaren.module_group.model.MyJoinedTopicEntity
import com.valdaren.module_group.model.MyJoinedTopicModel
import com.valdaren.module_group.model.TopicTypeInfo
import com.valdaren.module_group.presenter.CommunityFocusPresenter
import com.valdaren.module_group.ui.adapter.CommunityFocusAdapter
import com.valdaren.module_group.ui.adapter.FocusCircleAdapter
import com.valdaren.module_group.ui.views.ICommunityFocusView
import com.valdaren.module_group.widget.TopicPopupWindow
import com.valdaren.module_ui.model.ThmubUpBody
import com.valdaren.module_ui.utils.GrowingIOUtil
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.utils.ReturnToTopUtil
import com.valdaren.module_ui.utils.extensions.SCREEN_HEIGHT
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.refreshrv.SwipeRefreshRecyclerView
import com.valdaren.module_ui.widget.rv_item_decoration.FlexibleItemDecoration
import com.valdaren.module_ui.widget.rv_item_decoration.HorizontalItemDecoration

import org.json.JSONObject

/**
 * Shared flag set by pages opened from here and by the recommend screen's guide; onResume
 * refreshes once and clears it.
 */
var shouldRefreshFocus = false

class CommunityFocusFragment : BaseFragment<ICommunityFocusView, CommunityFocusPresenter>()
        , ICommunityFocusView, BaseFragment.ViewProvider {
    private lateinit var mSwipeRefreshRv: SwipeRefreshRecyclerView
    private lateinit var mAllEmptyView: ConstraintLayout
    private lateinit var mRefreshLayout: SwipeRefreshLayout
    private lateinit var mRecyclerView: RecyclerView

    /**
     * One query map reused by every main-list request: pageNo, pageSize and, for any filter other
     * than all, sourceType. Each path must set pageNo before it calls the presenter.
     */
    private var mMainTopicsParams: HashMap<String, Any> = hashMapOf()

    private lateinit var mFooterView: View

    /**
     * 列表头部：我关注的圈子和我加入的话题
     */
    private lateinit var mHeaderView: View

    /**
     * 我关注的圈子部分布局，如果我关注的圈子数据为空的话显示该layout
     */
    private lateinit var mFollowedCircleEmptyRoot: View

    /**
     * 我关注的圈子
     */
    private lateinit var mFocusCircleRv: RecyclerView

    private lateinit var mFocusCircleAdapter: FocusCircleAdapter

    /**
     * 我加入的话题容器
     */
    private lateinit var mTopicLLRoot: LinearLayout
    private lateinit var mJoinedTopicRoot: View

    /**
     * 我关注的圈子部分布局，如果我关注的圈子数据为非空的话显示该layout
     */
    private lateinit var mFollowedCircleRoot: View

    private lateinit var mMainAdapter: CommunityFocusAdapter

    /**
     * The list given to mMainAdapter. Refresh changes it directly, and click handlers index it by
     * data position.
     */
    private var mMainDatas = mutableListOf<CommunityTopicEntity>()

    /**
     * Latest empty flag per source (Trends, Focus_Circle, Joined_Topic). Reporting the same source
     * twice overwrites its flag, and the map is cleared once all three have reported.
     */
    private val mDataStatusMap = hashMapOf<String, Boolean>()

    /**
     * Page of the main list most recently requested; starts at 1.
     */
    private var mCurrentPage = 1

    /**
     * A page shorter than this (5) ends paging.
     */
    private var mPageSize = 5
    private var mIsFirstLoad = true
    /**
     * Checked by the load-more listener; stays false until a full first page arrives.
     */
    private var mCanLoadMore = false

    //当前查看的是哪种类型的动态，默认是全部动态
    private var mType: Int? = 2

    override fun initData() {
        mMainAdapter = CommunityFocusAdapter()
        // Seeded here so the first request in loadData already carries page and size.
        mMainTopicsParams["pageNo"] = mCurrentPage
        mMainTopicsParams["pageSize"] = mPageSize
    }

    /**
     * Finds the views and wires pull-to-refresh, the empty-screen button and load-more. It then
     * builds the header with its two sections and their navigation links before handing off to
     * initRecyclerView.
     */
    @SuppressLint("InflateParams")
    override fun initView() {
        mSwipeRefreshRv = view?.findViewById<View>(R.id.community_focus_my_focus_swipe_rv) as SwipeRefreshRecyclerView
        mAllEmptyView = view?.findViewById<View>(R.id.community_focus_empty_view) as ConstraintLayout
        mRefreshLayout = mSwipeRefreshRv.swipeRefreshLayout
        mRecyclerView = mSwipeRefreshRv.recyclerView
        mHeaderView = inflate(R.layout.community_focus_header_layout)
        mFooterView = inflate(R.layout.base_list_empty_view)
        mRecyclerView.adapter = mMainAdapter
        mRecyclerView.layoutManager = verticalLinearLayoutManager()
        mRefreshLayout.setOnRefreshListener {
            onRefreshData()
        }
        // The full-screen empty view's button opens the circle category page and marks this feed
        // for refresh on return.
        view!!.findViewById<Button>(R.id.community_focus_all_empty_btn)!!.setOnClickListener {
            RNUtil.openRNPage(mContext, "CircleCategoryList")
            shouldRefreshFocus = true
        }

        // Load-more only requests when the last page was full. initRecyclerView registers the same
        // check again.
        val listener = BaseQuickAdapter.RequestLoadMoreListener {
            if (mCanLoadMore) {
                onLoadMoreData()
            }
        }

        mMainAdapter.setOnLoadMoreListener(listener, mRecyclerView)
        // This second inflation replaces mHeaderView, and every header lookup and setHeaderView
        // call below uses this instance.
        mHeaderView = inflate(R.layout.community_focus_header_layout)

        mFollowedCircleRoot = mHeaderView.findViewById(R.id.community_focus_my_focus_cl)!!
        mFollowedCircleEmptyRoot = mHeaderView.findViewById(R.id.community_focus_no_focus_empty_cl)!!
        mHeaderView.findViewById<View>(R.id.community_focus_all_circle)!!.setOnClickListener {
            RNUtil.openRNPage(mContext, "CircleCategoryList")
            shouldRefreshFocus = true
        }
        mHeaderView.findViewById<Button>(R.id.community_focus_empty_btn)!!.setOnClickListener {
            RNUtil.openRNPage(mContext, "CircleCategoryList")
            shouldRefreshFocus = true
        }

        mFocusCircleRv = mHeaderView.findViewById(R.id.community_focus_my_focus_circle_rv)!!
        mFocusCircleRv.layoutManager = horizontalLinearLayoutManager()
        mFocusCircleAdapter = FocusCircleAdapter()
        mFocusCircleRv.adapter = mFocusCircleAdapter

        mJoinedTopicRoot = mHeaderView.findViewById(R.id.community_focus_my_joined_topic_cl)!!
        mTopicLLRoot = mHeaderView.findViewById(R.id.community_my_joined_topic_ll)!!
        mHeaderView.findViewById<View>(R.id.community_focus_all_topics)!!.setOnClickListener {
            RNUtil.openRNPage(mContext!!, "MyTopicListScreen")
        }

        mMainAdapter.setHeaderView(mHeaderView)
        initRecyclerView()
    }

    /**
     * Requests run only for a logged-in user; the second lambda does nothing. The header asks for
     * 3 joined topics and 12 followed circles, and the main list starts as FIRST_LOAD.
     */
    override fun loadData() {
        isLogin({
            mPresenter.getMyJoinedTopics(hashMapOf("pageNo" to 1, "pageSize" to 3))
            mPresenter.getMyFollowedCircle(hashMapOf("pageNo" to 1, "pageSize" to 12))
            mPresenter.getCommunityFocusTopics(mMainTopicsParams, FIRST_LOAD)
        }, {})
        Log.e("sssssss","loadData")
    }

    fun onRefreshData() {
        // Refresh always restarts the main list from page 1; REFRESH tells showCommunityTopics to
        // replace the list.
        mCurrentPage = 1
        mMainTopicsParams["pageNo"] = mCurrentPage
        // When the user is not logged in, the spinner is stopped so pull-to-refresh does not stay
        // spinning.
        isLogin({
            mPresenter.getCommunityFocusTopics(mMainTopicsParams, REFRESH)
            mPresenter.getMyFollowedCircle(hashMapOf("pageNo" to 1, "pageSize" to 12))
            mPresenter.getMyJoinedTopics(hashMapOf("pageNo" to 1, "pageSize" to 3))
        },{ mRefreshLayout.isRefreshing = false })
    }

    private fun onLoadMoreData() {
        // The page is advanced before the request, for example from 2 to 3.
        mCurrentPage++
        mMainTopicsParams["pageNo"] = mCurrentPage
        mPresenter.getCommunityFocusTopics(mMainTopicsParams, LOAD_MORE)
    }

    // A failed load-more steps the page back, so the footer's retry asks for the same page.
    override fun showCommonError(exception: BaseException, loadType: Int) {
        // The mCurrentPage > 1 guard keeps the page at 1 or above.
        if (loadType == LOAD_MORE && mCurrentPage > 1) mCurrentPage--
        super.showCommonError(exception, loadType)
    }

    override fun showCommunityTopics(model: CommunityTopicModel?, loadType: Int) {
        // The spinner is stopped for every load type, including load-more.
        if (mRefreshLayout.isRefreshing) mRefreshLayout.isRefreshing = false
        // FIRST_LOAD is the first load or a filter change and REFRESH is pull-to-refresh; both
        // replace the list. LOAD_MORE appends.
        when (loadType) {
            REFRESH, FIRST_LOAD -> {
                // A null model changes nothing: not the list, not mCanLoadMore, and not the empty
                // tally.
                model?.let {
                    if (!model.entities.isNullOrEmpty()) {
                        // The empty footer is removed only when exactly one footer is attached,
                        // which is the one addFooterView adds.
                        if (mMainAdapter.footerLayoutCount == 1) {
                            mMainAdapter.removeFooterView(mFooterView)
                        }
                        mMainDatas.clear()
                        mMainDatas.addAll(model.entities!!)
                        // A short page means there are no more pages. With mPageSize 5, 3 entries
                        // end paging, while 5 entries leave it open.
                        if (model.entities!!.size < mPageSize) {
                            mCanLoadMore = false
                            mMainAdapter.loadMoreEnd()
                        } else {
                            mCanLoadMore = true
                            mMainAdapter.loadMoreComplete()
                        }
                        // Reporting Trends as non-empty lets the list show once the other sources
                        // have also reported.
                        checkDataLoadStatus("Trends", false)
                    } else {
                        mCanLoadMore = false
                        mMainAdapter.loadMoreEnd()
                        mMainDatas.clear()
                        // An empty result clears the list and adds the no-data footer, which is
                        // attached only if no footer is already there.
                        addFooterView()
                        checkDataLoadStatus("Trends", true)
                    }
                    mMainAdapter.notifyDataSetChanged()
                }
            }
            LOAD_MORE -> {
                model?.let {
                    if (!model.entities.isNullOrEmpty()) {
                        // A full page leaves mCanLoadMore true, and loadMoreComplete lets the
                        // adapter ask for the next page.
                        if (model.entities!!.size < mPageSize) {
                            mCanLoadMore = false
                            mMainAdapter.loadMoreEnd()
                        } else {
                            mMainAdapter.loadMoreComplete()
                        }
                        // The page is appended after its length decides whether paging continues.
                        mMainAdapter.addData(model.entities!!)

                    } else {
                        // An empty extra page ends paging without changing the list.
                        mCanLoadMore = false
                        mMainAdapter.loadMoreEnd()
                    }
                }


            }
        }

    }

    /**
     * Runs each time the tab becomes visible: it clears the arrow at index 1 and re-registers the
     * scroll-to-top handler for that index, so an arrow tap scrolls this list. The flag tells the
     * scroll listener to reset its offset.
     */
    override fun onSupportVisible() {
        if (ReturnToTopUtil.getArrowState(1)) {
            ReturnToTopUtil.notifyTabIconChange(1, false)
        }

        ReturnToTopUtil.registerScrollToTopObserver(1, true) {
            mIsScrollToTopByTapArrow = true
            mRecyclerView.scrollToPosition(0)
        }

        Log.e("sssssss","onSupportVisible")
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared after the refresh, so each return from a marked page triggers
        // exactly one refresh.
        if (shouldRefreshFocus) {
            onRefreshData()
            shouldRefreshFocus = false
        }

        Log.e("sssssss","onResume")
    }

    /**
     * Routes header responses by code. A result of an unexpected type is ignored, and the empty
     * tally is not updated for it.
     */
    override fun <K> showResponse(k: K, msg: Int) {
        when (msg) {
            COMMUNITY_GET_MY_FOCUS_CIRCLE_CODE -> {
                if (k is MyFollowedCircleModel) {
                    if (k.entities.isNullOrEmpty()) {
                        // With no followed circles, the empty prompt layout takes the place of the
                        // circle row.
                        mFollowedCircleRoot.visibility = View.GONE
                        mFollowedCircleEmptyRoot.visibility = View.VISIBLE
                        checkDataLoadStatus("Focus_Circle", true)
                    } else {
                        mFollowedCircleRoot.visibility = View.VISIBLE
                        mFollowedCircleEmptyRoot.visibility = View.GONE
                        mFocusCircleAdapter.setNewData(k.entities)
                        checkDataLoadStatus("Focus_Circle", false)
                    }
                }
            }
            COMMUNITY_GET_MY_JOINED_TOPICS_CODE -> {
                if (k is MyJoinedTopicModel) {
                    if (k.entities.isNullOrEmpty()) {
                        mJoinedTopicRoot.visibility = View.GONE
                        checkDataLoadStatus("Joined_Topic", true)
                    } else {
                        mJoinedTopicRoot.visibility = View.VISIBLE
                        // Rows are rebuilt from scratch each time, so repeated refreshes do not
                        // stack duplicate topic rows.
                        mTopicLLRoot.removeAllViews()
                        k.entities!!.forEach {
                            addMyJoinedTopicItemView(it)
                        }
                        checkDataLoadStatus("Joined_Topic", false)
                    }
                }
            }
        }
    }


    /**
     * 主题列表分别有三种数据源：我加入的话题数量（Joined_Topic），我关注的圈子数量（Focus_Circle），关注的好友的主题列表动态数量（Trends）
     * <p>
     * 三类数据源中如果任何一类都不是空条目的话，则数据不为空，不给予提示
     * 如果判断所有数据源都是空的话，则显示目前的这个空页面
     *
     * @return true全部数据源no数据false存在有1个或多个数据源有数据
     */
    private fun checkDataLoadStatus(name: String, isEmpty: Boolean): Boolean {
        // A verdict is reached only once all three sources have reported; until then the result is
        // false. For example, Trends true, Focus_Circle true and Joined_Topic false give false,
        // while all three true give true. The map is then cleared, so the next round starts from
        // zero reports.
        mDataStatusMap[name] = isEmpty
        var isAllDataEmpty = if (mDataStatusMap.size == 3) {
            var allEmpty = false
            for (it in mDataStatusMap.values) {
                if (!it) {
                    allEmpty = false
                    break
                } else allEmpty = true
            }
            mDataStatusMap.clear()
            allEmpty
        } else false

        // Any call without a verdict shows the list, so the first report of a new round hides an
        // earlier empty screen.
        if (isAllDataEmpty) {
            mAllEmptyView.visibility = View.VISIBLE
            mSwipeRefreshRv.visibility = View.GONE
        } else {
            mAllEmptyView.visibility = View.GONE
            mSwipeRefreshRv.visibility = View.VISIBLE
        }

        return isAllDataEmpty
    }


    /**
     * Registers load-more and the data list again, then wires the filter popup, the dividers, item
     * clicks, the like and favorite toggles, and the scroll listener that drives the back-to-top
     * arrow.
     */
    private fun initRecyclerView() {
        val listener = BaseQuickAdapter.RequestLoadMoreListener {
            if (mCanLoadMore) {
                onLoadMoreData()
            }
        }
        mMainAdapter.setOnLoadMoreListener(listener, mRecyclerView)
        mMainAdapter.setNewData(mMainDatas)
        mMainAdapter.setHeaderView(mHeaderView)

        val tvChoose = mHeaderView.findViewById<TextView>(R.id.community_focus_my_focus_tv_all)!!
        // Each option carries its sourceType. The all option (2) is sent by removing sourceType
        // rather than by sending 2.
        val list = mutableListOf<TopicTypeInfo>(
                TopicTypeInfo("全部动态", 2),
                TopicTypeInfo("圈子动态", 1),
                TopicTypeInfo("好友动态", 0))
        val window = TopicPopupWindow(this@CommunityFocusFragment.activity!!, list) {
            // Choosing the filter already in use does nothing. A new filter resets to page 1 and
            // reloads as FIRST_LOAD.
            if (mType == null || mType != it.type) {
                tvChoose.text = it.name
                mType = it.type
                mCurrentPage = 1
                mMainTopicsParams["pageNo"] = mCurrentPage
                if (it.type != 2) {
                    mMainTopicsParams["sourceType"] = it.type
                    LogUtils.e("sourceType清除前" + mMainTopicsParams.toString())
                } else {
                    mMainTopicsParams.remove("sourceType")
                    LogUtils.e("sourceType清除后" + mMainTopicsParams.toString())

                }
                mPresenter.getCommunityFocusTopics(mMainTopicsParams, FIRST_LOAD)
            }
        }
        // The chooser is hidden while the popup shows, and the popup is placed 27dp above the
        // chooser's bottom edge. The dismiss listener shows the chooser again.
        tvChoose.setOnClickListener {
            tvChoose.visibility = View.INVISIBLE
            window.showAsDropDown(tvChoose, 0, dp2px(-27))
        }
        window.setOnDismissListener {
            tvChoose.visibility = View.VISIBLE
        }


        mRecyclerView.addItemDecoration(HorizontalItemDecoration.Builder(mContext)
                .size(dp2px(13))
                .color(findColor(R.color.COLOR_F9F9F9))
                .visibilityProvider(object : FlexibleItemDecoration.VisibilityProvider {
                    override fun shouldHideDivider(position: Int, parent: RecyclerView): Boolean {
                        // Position 0 is the header, so it gets no divider.
                        return position == 0
                    }
                }).build())

        mMainAdapter.setOnItemClickListener { _, _, position ->
            val topicId = mMainDatas[position].kid
            if (topicId != null) {
                val bundle = Bundle()
                bundle.putLong("kid", topicId)
                RNUtil.openRNPage(mContext, "CircleDynamicDetails", bundle)
            }
        }

        mMainAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.home_newest_tv_thumbs_up -> {
                    isLogin({
                        val body = ThmubUpBody()
                        body.targetKid = mMainDatas[position].kid.toString()
                        body.actionType = "like"
                        body.targetType = "community-post"
                        body.targetUserId = mMainDatas[position].createUserId.toString()

                        val isSelected = view.isSelected
                        if (isSelected) {//已经点过赞了，再点击的话当作取消
                            // Likes and favorites are both undone through cancelThumbUp. The local
                            // state changes only when the callback value is positive.
                            mPresenter.cancelThumbUp(body, {
                                if (it > 0) {
                                    mMainDatas[position].likeFlag = 0
                                    val likeCount = (mMainDatas[position].likes
                                            ?: 0) - 1
                                    // The count is never stored below 0: likes of 0 give -1, which
                                    // is skipped, so the count stays 0.
                                    if (likeCount >= 0) {
                                        mMainDatas[position].likes = likeCount
                                    }
                                    // The payload lets the row redraw only its like part; the +1
                                    // skips the header row.
                                    mMainAdapter.notifyItemChanged(position + 1, "thumbs_up")
                                }
                            })
                        } else {
                            // Analytics is sent only when liking, not when unliking.
                            val json = JSONObject()
                            json.put("topic_owner_name", mMainDatas[position].userName)
                            json.put("collect_num", mMainDatas[position].favorites.toString())
                            json.put("comment_num", mMainDatas[position].comments.toString())
                            json.put("topic_title", mMainDatas[position].topicName)
                            GrowingIOUtil.track("recommend_topic_like", json)
                            mPresenter.submitThumbUp(body) {
                                if (it > 0) {
                                    mMainDatas[position].likeFlag = 1
                                    mMainDatas[position].likes = (mMainDatas[position].likes ?: 0) + 1
                                    mMainAdapter.notifyItemChanged(position + 1, "thumbs_up")
                                }
                            }
                        }
                    })
                }
                R.id.home_newest_tv_favorite -> {
                    isLogin({
                        // Uses the same request type as likes, with actionType set to favorite.
                        val body = ThmubUpBody()
                        body.targetKid = mMainDatas[position].kid.toString()
                        body.actionType = "favorite"
                        body.targetType = "community-post"
                        val isSelected = view.isSelected
                        if (isSelected) {
                            mPresenter.cancelThumbUp(body, {
                                if (it > 0) {
                                    mMainDatas[position].favoriteFlag = 0
                                    val favoriteCount = (mMainDatas[position].favorites
                                            ?: 0) - 1
                                    // Same floor as likes: a favorite count of 0 stays 0.
                                    if (favoriteCount >= 0) {
                                        mMainDatas[position].favorites = favoriteCount
                                    }
                                    mMainAdapter.notifyItemChanged(position + 1, "favorite")
                                }
                            })

                        } else {
                            mPresenter.submitThumbUp(body) {
                                if (it > 0) {
                                    mMainDatas[position].favoriteFlag = 1
                                    mMainDatas[position].favorites = (mMainDatas[position].favorites
                                            ?: 0) + 1
                                    mMainAdapter.notifyItemChanged(position + 1, "favorite")
                                }
                            }
                        }
                    })
                }

            }
        }

        // y adds up dy as an estimate of the scroll offset. With a 2000px screen, the arrow turns
        // on past 4000 and off at 500 or less. After an arrow jump, the next scroll event resets y
        // to 0 and clears the flag instead of changing the arrow.
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var y: Int = 0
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
    }

    /**
     * The no-data footer is added only when no footer is attached, so repeated empty responses do
     * not stack it.
     */
    private fun addFooterView() {
        if (mMainAdapter.footerLayoutCount == 0) {
            mFooterView.findViewById<ImageView>(R.id.base_list_empty_iv)!!.setImageResource(R.mipmap.wushuju)
            mFooterView.findViewById<TextView>(R.id.base_list_empty_tv)!!.text = "暂无数据"
            mMainAdapter.addFooterView(mFooterView)
        }
    }

    /**
     * Syncs counters sent back from a detail screen. It finds the first post with the same kid,
     * copies its flags, keeps the old counts where the event's counts are null, redraws that row
     * (+1 for the header), and stops.
     */
    override fun handleEvent(eventItem: EventItem) {

        if (eventItem.receiveObj == DATA_RE_CALL_MODULE_TYPE && eventItem.msgType == DATA_RE_CALL_MODULE_CODE) {
            (eventItem.obj as? DataReCallItem)?.let { event ->
                for (index in 0 until mMainDatas.size) {
                    val entity = mMainDatas[index]
                    if (entity.kid == event.kid) {
                        entity.likeFlag = event.likeFlag
                        entity.likes = event.likeCount ?: entity.likes
                        entity.comments = event.commentCount ?: entity.comments
                        entity.favoriteFlag = event.favoriteFlag
                        entity.favorites = event.favoriteCount ?: entity.favorites
                        mMainAdapter.notifyItemChanged(index + 1)
                        return
                    }
                }
            }
        }
    }

    @SuppressLint("InflateParams")
    private fun addMyJoinedTopicItemView(entity: MyJoinedTopicEntity) {
        val topicView: View = inflate(R.layout.community_focus_joined_topic_item)
        val topicNameTv: TextView = topicView.findViewById(R.id.community_joined_topic_name)!!
        topicNameTv.text = entity.topicName ?: ""

        val topicCountTv: TextView = topicView.findViewById(R.id.community_joined_topic_count)!!
        topicCountTv.text = (entity.topicPost ?: "").toString() + "发帖"
        topicView.setOnClickListener {
            val bundle = Bundle()
            bundle.putLong("topicId", (entity.kid ?: 0))
            RNUtil.openRNPage(mContext!!, "TopicScreen", bundle)
        }
        mTopicLLRoot.addView(topicView)
    }


    /**
     * Set by the arrow handler in onSupportVisible and cleared by the scroll listener on its next
     * event.
     */
    private var mIsScrollToTopByTapArrow = false

    override fun getLayoutRes(): Int = R.layout.fragment_community_focus

    override fun getThis(): ICommunityFocusView = this

    /**
     * Gives the base class the adapter through ViewProvider; mMainAdapter exists once initData has
     * run.
     */
    override fun adapter(): Array<BaseQuickAdapter<*, *>?> {
        return arrayOf(mMainAdapter)
    }

    /**
     * Valid only after initView has assigned mRefreshLayout.
     */
    override fun refreshLayout(): SwipeRefreshLayout {
        return mRefreshLayout
    }

}
