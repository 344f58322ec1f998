/*
 * Shows recommended groups under a header with a create button and lets the user join or leave
 * each group. loadData asks the presenter for groups, and the result returns through showResponse,
 * which refills mGroupList in place and redraws. Join and leave taps pass a login check, call the
 * presenter, and update wasJoin on the entry only when the callback reports success.
 * Pull-to-refresh reloads the list and broadcasts a join-status event through EB.
 */
package com.valdaren.module_group.ui.fragment

import android.os.Bundle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.valdaren.module_core.base.fragment.BaseFragment
import com.valdaren.module_core.common.EB
import com.valdaren.module_core.common.extensions.inflate
import com.valdaren.module_core.common.extensions.isLogin
import com.valdaren.module_core.common.extensions.verticalLinearLayoutManager
import com.valdaren.module_group.R
import com.valdaren.module_group.commom.GROUP_JOIN_STATUS_SUCCESS
import com.valdaren.module_group.commom.GROUP_JOIN_STATUS_TYPE
import com.valdaren.module_group.model.ExitGroupBody
import com.valdaren.module_group.model.PopularGroupEntitiy
import com.valdaren.module_group.presenter.GroupHomePresenter
import com.valdaren.module_group.ui.adapter.HomePopularAdapter
import com.valdaren.module_group.ui.views.IGroupHomeView
import com.valdaren.module_ui.utils.RNUtil

/**
 * 推荐兴趣群
 */
class GroupNotJoinFragment: BaseFragment<IGroupHomeView, GroupHomePresenter>(), IGroupHomeView, BaseFragment.ViewProvider {

    override fun getLayoutRes(): Int {
        return R.layout.fragment_group_not_join
    }

    private lateinit var mRv : RecyclerView
    private lateinit var mAdapter: HomePopularAdapter
    /**
     * The same instance is given to the adapter by setNewData, and showResponse refills it in
     * place rather than replacing it.
     */
    var mGroupList : MutableList<PopularGroupEntitiy> = arrayListOf()
    private val mParams = HashMap<String, Any>()
    private lateinit var mSwipeRefresh : SwipeRefreshLayout
    private lateinit var mHeader : View
    override fun initView() {
        mSwipeRefresh = view?.findViewById<View>(R.id.swipeRefresh) as SwipeRefreshLayout
        mRv = view?.findViewById<View>(R.id.home_popular_rv) as RecyclerView
        mHeader = inflate(R.layout.layout_group_not_join_header)
        val btCreate = mHeader.findViewById<Button>(R.id.home_focus_create_bt)!!
        mHeader.findViewById<TextView>(R.id.home_common_cl_tv)!!.text = "热门圈子推荐"
        mHeader.findViewById<ImageView>(R.id.home_common_cl_iv)!!.visibility = View.GONE
        mRv.layoutManager = verticalLinearLayoutManager()
        mAdapter = HomePopularAdapter(7)
        mRv.adapter = mAdapter
        // The header takes the first adapter row, which shifts every group row down by one.
        mAdapter.addHeaderView(mHeader)
        mAdapter.setNewData(mGroupList)
        mAdapter.setOnItemClickListener { _, _, position ->
            val bundle = Bundle()
            // position indexes mGroupList directly, with no header offset.
            bundle.putLong("kid", mGroupList[position].kid)
            RNUtil.openRNPage(mContext, "CircleHomepageScreen", bundle)
        }
        btCreate.setOnClickListener {
            RNUtil.openRNPage(mContext, "NPCreateTeamFirstScreen")
        }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.home_popular_bt_join -> {
                    isLogin(this@GroupNotJoinFragment) {
                        // A selected button marks the group as joined, so a tap leaves it;
                        // otherwise the tap joins it.
                        if (view.isSelected) {
                            //退群
                            val exitGroupBody = ExitGroupBody()
                            exitGroupBody.groupId = mAdapter.data[position].kid
                            // The entry is changed only when the callback reports success; a
                            // failed request leaves the row as it was.
                            mPresenter.exitGroup(exitGroupBody) {
                                if (it) {
                                    mGroupList[position].wasJoin = 0
                                    // +1 skips the header row: the third group (position 2) is
                                    // drawn in adapter row 3.
                                    mAdapter.notifyItemChanged(position + 1)
                                }
                            }
                        } else {
                            //加群
                            var params = HashMap<String, Any>()
                            params["groupKid"] = mAdapter.data[position].kid
                            mPresenter.requestJoinGroup(params) {
                                if (it) {
                                    mGroupList[position].wasJoin = 1
                                    mAdapter.notifyItemChanged(position + 1)
                                }
                            }
                        }
                    }
                }
            }
        }
        mSwipeRefresh.setOnRefreshListener {
            onRefreshData()
        }
    }

    override fun initData() {
    }

    override fun loadData() {
        mParams["pageNo"] = 1
        mParams["pageSize"] = 20
        mPresenter.getHomeFocusNotJoinGroups()
    }

    private fun onRefreshData() {
        // Besides reloading this list, this sends GROUP_JOIN_STATUS_SUCCESS on
        // GROUP_JOIN_STATUS_TYPE, so listeners on that type can refresh as well.
        loadData()
        EB.send(GROUP_JOIN_STATUS_TYPE, GROUP_JOIN_STATUS_SUCCESS)
    }

    /**
     * Ends the refresh spinner on any response. Only an ArrayList result changes the list:
     * elements that are not PopularGroupEntitiy are dropped, and the rest replace the old
     * contents. For example, a list of three groups and one other object leaves three rows. Any
     * other type keeps the current list.
     */
    override fun <K> showResponse(k: K, msg: Int) {
        if (mSwipeRefresh.isRefreshing) {
            mSwipeRefresh.isRefreshing = false
        }
        if (k is ArrayList<*>) {
            var list = arrayListOf<PopularGroupEntitiy>()
            k.forEach {
                if (it is PopularGroupEntitiy) {
                    list.add(it)
                }
            }
            mGroupList.clear()
            mGroupList.addAll(list)
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * An error only stops the spinner; the list keeps what it showed before.
     */
    override fun showError(e: Throwable) {
        if (mSwipeRefresh.isRefreshing) {
            mSwipeRefresh.isRefreshing = false
        }
    }

    /**
     * Gives the base fragment, through ViewProvider, the single adapter on this screen.
     */
    override fun adapter(): Array<BaseQuickAdapter<*, *>> {
        return arrayOf<BaseQuickAdapter<*, *>>(mAdapter)
    }

    override fun refreshLayout(): SwipeRefreshLayout {
        return mSwipeRefresh
    }

    override fun getThis(): IGroupHomeView {
        return this
    }
}
