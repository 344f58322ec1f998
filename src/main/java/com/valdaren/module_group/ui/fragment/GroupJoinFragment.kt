/*
 * Shows a paged list of topic posts under a header that lists the groups the user has joined, and
 * lets the user like or favorite each post. initView builds the list, the header and the load-more
 * hook, then hands off to initHeaderView and initRecyclerView for their views and click handlers.
 * loadData asks the presenter for the joined groups and the current topic page, and showResponse
 * sorts each result by its flag into mNewestList or mPopularGroupList before telling the matching
 * adapter. Refresh, load-more and the error path all share mCurrentPage and mCanLoadMore: refresh
 * resets the page to 1, load-more advances it and a failed load-more steps it back.
 */
package com.valdaren.module_group.ui.fragment

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.valdaren.module_core.base.fragment.BaseFragment
import com.valdaren.module_core.common.EB
import com.valdaren.module_core.common.FIRST_LOAD
import com.valdaren.module_core.common.LOAD_MORE
import com.valdaren.module_core.common.extensions.inflate
import com.valdaren.module_core.common.extensions.isLogin
import com.valdaren.module_core.common.extensions.verticalLinearLayoutManager
import com.valdaren.module_group.R
import com.valdaren.module_group.commom.GROUP_HOME_MY_JOIN_CODE
import com.valdaren.module_group.commom.GROUP_JOIN_STATUS_SUCCESS
import com.valdaren.module_group.commom.GROUP_JOIN_STATUS_TYPE
import com.valdaren.module_group.model.HomeMyJoinInfo
import com.valdaren.module_group.model.NewestTopicEntity
import com.valdaren.module_group.model.NewestTopicInfo
import com.valdaren.module_group.model.PopularGroupEntitiy
import com.valdaren.module_group.presenter.GroupHomePresenter
import com.valdaren.module_group.ui.adapter.HomeNewestAdapter
import com.valdaren.module_group.ui.adapter.HomePopularAdapter
import com.valdaren.module_group.ui.views.IGroupHomeView
import com.valdaren.module_ui.RvLoadMoreView
import com.valdaren.module_ui.model.ThmubUpBody
import com.valdaren.module_ui.utils.GrowingIOUtil
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

import org.json.JSONObject

class GroupJoinFragment : BaseFragment<IGroupHomeView, GroupHomePresenter>(), IGroupHomeView, BaseFragment.ViewProvider {
    private lateinit var mClCommon: ConstraintLayout
    private lateinit var mCreateSdv: SimpleDraweeView
    private lateinit var mHeaderView: View
    private lateinit var mPopularAdapter: HomePopularAdapter
    private lateinit var mPopularRv: RecyclerView
    private lateinit var mRv: RecyclerView
    private lateinit var mSwipeRefresh: SwipeRefreshLayout
    private lateinit var mTvCommon: TextView
    /**
     * Item and child click handlers index mNewestList with the adapter's data position, so this
     * adapter must keep displaying that same list object, which initView hands it through
     * setNewData.
     */
    var mAdapter = HomeNewestAdapter()
    private var mCurrentPage = 1
    /**
     * Reused on every topic request; only pageNo and pageSize are written, and each request
     * overwrites them.
     */
    private var mParams = HashMap<String, Any>()
    /**
     * Kept apart from mParams because the joined-groups request has its own fixed paging.
     */
    private var mParamsMyJoin = HashMap<String, Any>()
    /**
     * A topic page shorter than this is treated as the last page.
     */
    private var mPageSize = 10
    var mNewestList: MutableList<NewestTopicEntity> = ArrayList()
    private var mPopularGroupList: MutableList<PopularGroupEntitiy> = ArrayList()
    override fun getLayoutRes(): Int {
        return R.layout.fragment_group_join
    }

    /**
     * Gates the load-more listener so no request goes out once a short or empty page has ended the
     * list.
     */
    private var mCanLoadMore = true
    override fun adapter(): Array<BaseQuickAdapter<out Any, out BaseViewHolder>> {
        return arrayOf(mAdapter)
    }

    override fun refreshLayout(): SwipeRefreshLayout {
        return mSwipeRefresh
    }

    override fun getThis(): IGroupHomeView {
        return this
    }

    override fun initView() {
        mSwipeRefresh = view?.findViewById<View>(R.id.swipeRefresh) as SwipeRefreshLayout
        mRv = view?.findViewById<View>(R.id.group_home_join_rv) as RecyclerView
        mRv?.layoutManager = LinearLayoutManager(mContext)
        mRv?.adapter = mAdapter
        this.mHeaderView = inflate(R.layout.layout_home_focus_join_header)
        // The listener fires as the list nears its end; the mCanLoadMore check blocks requests
        // after the last page.
        mAdapter.setEnableLoadMore(true)
        mAdapter.setOnLoadMoreListener({
            if (mCanLoadMore) {
                onLoadMoreData()
            }
        }, mRv)
        mAdapter.emptyView = inflate(R.layout.base_empty_view)
        mAdapter.loadMoreView = RvLoadMoreView()
        // The empty view is set but kept off, so an empty topic list still shows only the header
        // rather than the placeholder.
        mAdapter.isUseEmpty(false)
        // This header sits at adapter position 0, which is why every item-changed call below adds
        // 1 to the data position.
        mAdapter.addHeaderView(mHeaderView)
        mAdapter.setNewData(mNewestList)
        initHeaderView()
        initRecyclerView()
    }

    override fun initData() {
    }

    private fun initHeaderView() {
        mTvCommon = mHeaderView.findViewById(R.id.home_common_cl_tv)!!
        mClCommon = mHeaderView.findViewById(R.id.home_common_cl)!!
        mCreateSdv = mHeaderView.findViewById(R.id.home_focus_create_sdv)!!
        mPopularRv = mHeaderView.findViewById(R.id.home_popular_rv)!!
        mClCommon.setOnClickListener { RNUtil.openRNPage(mContext, "NPMineTeamScreen") }
        ImageLoader.loadDrawable(mCreateSdv, R.mipmap.icon_yijiaruxiaozu)
        mPopularRv.layoutManager = verticalLinearLayoutManager()
        mPopularAdapter = HomePopularAdapter(6)
        mPopularRv.adapter = mPopularAdapter
        mPopularAdapter.setNewData(mPopularGroupList)
        // The position indexes mPopularGroupList, which showResponse refills from the
        // joined-groups result.
        mPopularAdapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener{  adapter, view, position ->

            val jsonObject = JSONObject()
            // Group name and member count are sent with the tracking event before the group page
            // opens with its kid.
            jsonObject.put("topic_group_name", mPopularGroupList[position].groupName)
            jsonObject.put("member_number", mPopularGroupList[position].groupUserCount)
            GrowingIOUtil.track("recommend_topic_like",jsonObject)
            val bundle = Bundle()
            bundle.putLong("kid", mPopularGroupList[position].kid)
            RNUtil.openRNPage(mContext, "CircleHomepageScreen", bundle)

        } )
        mCreateSdv.setOnClickListener {
            RNUtil.openRNPage(mContext, "NPCreateTeamFirstScreen")
        }
    }

    private fun initRecyclerView() {
        // A pull reloads page 1 of topics and the header groups, and also broadcasts a join-status
        // event through EB.
        mSwipeRefresh.setOnRefreshListener {
            onRefreshData()
            EB.send(GROUP_JOIN_STATUS_TYPE, GROUP_JOIN_STATUS_SUCCESS)
        }
        // Opens the post's detail page, passing the post's kid.
        mAdapter.setOnItemClickListener { _, _, position ->
            val bundle = Bundle()
            bundle.putLong("kid", mNewestList[position].kid)
            RNUtil.openRNPage(mContext, "CircleDynamicDetails", bundle)
        }
        mAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                when (view.id) {
                    // The button's selected state picks between cancelling and submitting; the
                    // list entry only changes when the presenter's callback reports a count above
                    // 0.
                    R.id.home_newest_tv_thumbs_up -> {
                        isLogin({
                            val body = ThmubUpBody()
                            body.targetKid = mNewestList[position].kid.toString()
                            body.actionType = "like"
                            body.targetType = "group-dynamic"
                            body.targetUserId = mNewestList[position].userId.toString()
                            if (view.isSelected) {
                                // The same cancel call serves likes and favorites; the body's
                                // actionType tells them apart.
                                mPresenter.cancelThumbUp(body, {
                                    if (it > 0) {
                                        mNewestList[position].likeFlag = 0
                                        val count = mNewestList[position].likes - 1
                                        // Keeps likes from going below zero: with likes 0, count
                                        // is -1 and the stored value stays 0.
                                        if (count >= 0) {
                                            mNewestList[position].likes = count
                                        }
                                        // For example, a tap on the third post (data position 2)
                                        // redraws adapter row 3 because the header takes row 0.
                                        mAdapter.notifyItemChanged(position + 1)
                                    }
                                })
                            } else {
                                // Only a new like is tracked; cancelling sends no event.
                                val jsonObject = JSONObject()
                                jsonObject.put("topic_group_name", mNewestList[position].title)
                                jsonObject.put("topic_owner_name", mNewestList[position].userName)
                                jsonObject.put("collect_num", mNewestList[position].favorites.toString())
                                jsonObject.put("comment_num", mNewestList[position].comments.toString())
                                GrowingIOUtil.track("recommend_topic_like",jsonObject)
                                mPresenter.submitThumbUp(body, {
                                    if (it > 0) {
                                        mNewestList[position].likeFlag = 1
                                        mNewestList[position].likes += 1
                                        mAdapter.notifyItemChanged(position + 1)
                                    }
                                })
                            }
                        })
                    }
                    R.id.home_newest_tv_favorite -> {
                        isLogin({
                            val body = ThmubUpBody()
                            body.targetKid = mNewestList[position].kid.toString()
                            body.actionType = "favorite"
                            body.targetType = "group-dynamic"
                            if (view.isSelected) {
                                mPresenter.cancelThumbUp(body, {
                                    if (it > 0) {
                                        mNewestList[position].favoriteFlag = 0
                                        // Same floor at zero as for likes: favorites 0 stays 0.
                                        val count = mNewestList[position].favorites - 1
                                        if (count >= 0) {
                                            mNewestList[position].favorites = count
                                        }
                                        mAdapter.notifyItemChanged(position + 1)
                                    }
                                })
                            } else {
                                mPresenter.submitThumbUp(body, {
                                    if (it > 0) {
                                        mNewestList[position].favoriteFlag = 1
                                        mNewestList[position].favorites += 1
                                        mAdapter.notifyItemChanged(position + 1)
                                    }
                                })
                            }
                        })
                    }
                }
            }
        })
    }

    private fun onRefreshData() {
        // Only the topic page is reset; loadData always asks for the first joined-groups page.
        mCurrentPage = 1
        loadData()
    }

    override fun loadData() {
        // The header request is fixed at page 1 with 3 groups, whatever the topic page is.
        mParamsMyJoin["pageNo"] = 1
        mParamsMyJoin["pageSize"] = 3
        mPresenter.getMyJoinGroupInfos(mParamsMyJoin)
        mParams["pageNo"] = mCurrentPage
        mParams["pageSize"] = mPageSize
        // FIRST_LOAD makes showResponse replace the whole list rather than append.
        mPresenter.getHomePersonalTopicInfos(mParams, FIRST_LOAD)
    }

    private fun onLoadMoreData() {
        // The page moves ahead before the request; showError moves it back if this request fails.
        ++mCurrentPage
        mParams["pageNo"] = mCurrentPage
        mPresenter.getHomePersonalTopicInfos(mParams, LOAD_MORE)
    }

    override fun <K> showResponse(data: K, flag: Int) {
        // Any response ends the pull spinner, whichever request it answers.
        if (mSwipeRefresh.isRefreshing) mSwipeRefresh.isRefreshing = false
        // FIRST_LOAD replaces the list with page 1. LOAD_MORE appends a loaded page.
        // GROUP_HOME_MY_JOIN_CODE fills the joined-groups header.
        if (flag == FIRST_LOAD) {
            if (data is NewestTopicInfo) {
                val infos = data.entities
                mAdapter.setCount(data.count)
                if (null != infos && !infos.isEmpty()) {
                    mNewestList.clear()
                    mNewestList.addAll(infos)

                    // For example, 7 entries against a page size of 10 end paging; exactly 10
                    // leave the footer free to ask for page 2.
                    if (infos.size < mPageSize) {
                        mCanLoadMore = false
                        mAdapter.loadMoreEnd()
                    } else {
                        mCanLoadMore = true
                        mAdapter.loadMoreComplete()
                    }
                } else {
                    // An empty or missing first page clears the old posts and turns off paging.
                    mCanLoadMore = false
                    mAdapter.loadMoreEnd()
                    mNewestList.clear()
                }
                // A full refresh is needed because the list was cleared and refilled in place.
                mAdapter.notifyDataSetChanged()
            }
        } else if (flag == LOAD_MORE) {
            if (data is NewestTopicInfo) {
                val item = data.entities
                if (null == item || item.isEmpty()) {
                    mCanLoadMore = false
                    mAdapter.loadMoreEnd()
                } else {
                    if (item.size < mPageSize) {
                        mCanLoadMore = false
                        mAdapter.loadMoreEnd()
                    } else {
                        // mCanLoadMore is not set here; it keeps the true value from the last full
                        // page.
                        mAdapter.loadMoreComplete()
                    }
                    // Appending through the adapter grows the same list the click handlers read,
                    // so positions stay valid.
                    mAdapter.addData(item)
                }
            }
        } else if (flag == GROUP_HOME_MY_JOIN_CODE) {
            if (data is HomeMyJoinInfo) {
                mPopularGroupList.clear()
                // The header list is replaced, not merged, so it only ever holds the latest
                // joined-groups result.
                mPopularGroupList.addAll(data.groupList)
                // The header title carries the total group count from the response, not the size
                // of the short list shown.
                mTvCommon.text = "我的圈子(${data.count})"
                mPopularAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun showError(error: Throwable) {
        // Only stops the spinner; lists and paging are left as they were.
        if (mSwipeRefresh.isRefreshing) mSwipeRefresh.isRefreshing = false
    }

    // The topic list reports failures here with its loadType; a failed LOAD_MORE steps the
    // page back and lets the footer retry.
    override fun showError(error: Throwable, loadType: Int) {
        showError(error)
        // For example, if page 3 fails the page goes back to 2, and the footer's retry moves it to
        // 3 again. The isLoading check limits this to a load-more that is still pending.
        if (loadType == LOAD_MORE && mAdapter.isLoading) {
            if (mCurrentPage > 1) --mCurrentPage
            mAdapter.loadMoreFail()
        }
    }

}
