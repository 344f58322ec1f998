/*
 * Builds a screen with a user header (avatar, name, a pulsing arrow, a demand card) above a paged
 * two-column article feed, under a toolbar that fades from clear to white as the feed scrolls.
 * initData seeds the shared mArticleFlowParams map, and initView wires the views and sends the
 * first presenter requests. showResponse sorts the results by msg code: 1 is the first load, 2 is
 * load-more and 3 is pull-to-refresh, plus the codes for the demand name, demand status and
 * status-by-user. mCurrentPage and mCanLoadMore carry the paging state between showResponse and
 * onLoadMoreData. onResume fetches the name or the status again, but only after the user tapped
 * through to those pages.
 */
package com.valdaren.discover.ui.activity

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.valdaren.api.entity.AdvisoryEsInfo
import com.valdaren.api.entity.PageList
import com.valdaren.database.DAOManager
import com.valdaren.discover.R
import com.valdaren.discover.common.DEMAND_STATUS
import com.valdaren.discover.common.HOME_DEMAND_NAME
import com.valdaren.discover.common.HOME_DEMAND_STATUS_BY_USER
import com.valdaren.discover.presenter.UserDemandPresenter
import com.valdaren.discover.ui.views.IUserDemandView
import com.valdaren.module_core.base.activity.BaseActivity
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.common.exception.handleError
import com.valdaren.module_core.common.extensions.inflate
import com.valdaren.module_core.common.extensions.isLogin
import com.valdaren.module_core.common.extensions.openCustomer
import com.valdaren.module_core.common.extensions.verticalStaggeredManager
import com.valdaren.module_core.rx.RxCommonObserver
import com.valdaren.module_core.rx.RxView
import com.valdaren.module_ui.CommonFlowAdapter
import com.valdaren.module_ui.RvLoadMoreView
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader
import com.valdaren.module_ui.widget.magic_indicator.buildins.ArgbEvaluatorHolder
import com.valdaren.module_ui.widget.refreshrv.SwipeRefreshRecyclerView
import com.valdaren.module_ui.widget.tablayout.utils.UnreadMsgUtils
import com.valdaren.module_ui.widget.tablayout.widget.MsgView

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

class UserDemandActivity : BaseActivity<IUserDemandView, UserDemandPresenter>(), IUserDemandView {
    override fun getThis(): IUserDemandView {
        return this
    }

    /**
     * Set when the name or the avatar opens HealthDataScreen, and cleared in onResume after the
     * name is fetched again.
     */
    private var mIsUserNameClick: Boolean = false
    /**
     * Set when the demand card is tapped, so that onResume fetches the demand status again once
     * the user comes back.
     */
    private var mIsUserDemandClick: Boolean = false
    private lateinit var mRefresh: SwipeRefreshLayout
    private lateinit var mMainFlowAdapter: CommonFlowAdapter
    private lateinit var mMainFlowRv: RecyclerView
    private lateinit var mToolbar: Toolbar
    private lateinit var mTitleTv: TextView
    private lateinit var mIvBack: ImageView
    /**
     * Filled from the DEMAND_STATUS response; it chooses whether the demand card opens the
     * portrait page or the questionnaire.
     */
    private var mIsUserDemandComplete: Boolean = false
    private var mTopChannelAdapter: TopChannelAdapter? = null
    private var mSPInstance: SPUtils = SPUtils.getInstance()
    private var mGson = Gson()
    private var mIsGuideInit: Boolean = false
    private lateinit var mHeader: View
    private lateinit var mFooterView: View
    private var mIsTabTwoClick: Boolean = false
    private lateinit var mUserNameTv: TextView
    /**
     * The last name received under HOME_DEMAND_NAME; initUserInfo prefers it over the stored login
     * name.
     */
    private var mUserName = ""
    private lateinit var mDemandArrow: SimpleDraweeView
    /**
     * Kept so that onDestroy can cancel the arrow animation, which repeats without end.
     */
    private var mArrowAnimSet: AnimatorSet? = null

    /**
     * True while the last page came back full, so a short page stops further load-more requests.
     */
    private var mCanLoadMore = true

    override fun getLayout(): Int {
        return R.layout.activity_user_demand_layout
    }

    /**
     * The next page to request; only showResponse advances it, after a full page.
     */
    private var mCurrentPage = 1

    /**
     * A single map reused for every feed request; only pageNo changes between calls.
     */
    private var mArticleFlowParams = HashMap<String, Any?>()
    private var mPageSize = 10
    /**
     * forum stays 3 for every request; refresh and load-more overwrite pageNo before each call.
     */
    override fun initData() {
        mArticleFlowParams["pageNo"] = mCurrentPage
        mArticleFlowParams["pageSize"] = mPageSize
        mArticleFlowParams["forum"] = 3
    }

    override fun initView() {
        mToolbar = findViewById(R.id.user_demand_toolbar)
        mIvBack = findViewById(R.id.user_demand_iv_back)
        mTitleTv = findViewById(R.id.user_demand_tv_title)
        mTitleTv.text="我的营养健康需求档案"
        // The list and the refresh layout both come from the same SwipeRefreshRecyclerView.
        mMainFlowRv = findViewById<SwipeRefreshRecyclerView>(R.id.user_demand_srv).getRecyclerView()
        mRefresh = findViewById<SwipeRefreshRecyclerView>(R.id.user_demand_srv).getSwipeRefreshLayout()
        mHeader = inflate(R.layout.user_demand_header_layout)
        mFooterView =inflate(R.layout.base_list_empty_view)


        mRefresh.setOnRefreshListener {
            onRefreshData()
        }
        mDemandArrow = mHeader.findViewById<SimpleDraweeView>(R.id.sdv_user_demand_arrow)
        // When the status is complete the card opens DemandPortrayalScreen, otherwise
        // QuestionNaire; the flag makes onResume ask for the status again.
        mHeader.findViewById<View>(R.id.user_demand_right_bg).setOnClickListener {
            if(mIsUserDemandComplete){
                RNUtil.openRNPage(this,"DemandPortrayalScreen", null)
            }else{
                RNUtil.openRNPage(this,"QuestionNaire")
            }
            mIsUserDemandClick=true
        }
        mMainFlowAdapter = CommonFlowAdapter()
        mMainFlowRv.layoutManager = verticalStaggeredManager(2)
        mMainFlowRv.adapter = mMainFlowAdapter
        // The mCanLoadMore check stops a request once a short page has already ended paging.
        mMainFlowAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            if (mCanLoadMore) {
                onLoadMoreData()
            }
        }, mMainFlowRv)
        mMainFlowAdapter.loadMoreView = RvLoadMoreView()
        mMainFlowRv.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        mMainFlowRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // y adds up every dy into the total scroll offset; total is 310dp minus 80dp, the
            // distance over which the toolbar fades.
            var y = 0
            var total = dp2px(310) - dp2px(80)
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                y += dy
                // fraction is y/total, capped at 1; at y = total/2 the toolbar is half-opaque
                // white, and at y >= total it is solid. Past total+300 the color is no longer
                // recomputed.
                if (y in 0..(total + 300)) {
                    var fraction = y / total.toFloat()
                    if (fraction > 1) {
                        fraction = 1f
                    }
                    val colorGradientResult = ArgbEvaluatorHolder.eval(fraction, Color.parseColor("#00FFFFFF"), Color.parseColor("#FFFFFFFF"))//渐变色
                    mToolbar.setBackgroundColor(colorGradientResult)

                }
            }
        })
        mIvBack.setOnClickListener {
            finish()
        }
        // The header is attached before any data, so it shows while the first page loads.
        mMainFlowAdapter.setHeaderView(mHeader)
        // msg 1 marks the initial load, which replaces the list content.
        mPresenter.getArticleFlowData(mArticleFlowParams, 1)
        // The name is only requested for a logged-in user; the else branch does nothing.
        isLogin({
            mPresenter.getDemandName(HashMap())
        }, {})
        mPresenter.getDemandStatus()
        initUserInfo()
        initTopChannel()
        startAnimate(mDemandArrow)
    }

    /**
     * A transparent status bar with dark icons lets the header show behind it.
     */
    override fun initStatusBar() {
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
    }


    /**
     * Both axes shrink from 1 to 0.8 and back, one second each way, after a one-second delay, with
     * a slight overshoot. animSetY drives scaleX and animSetX drives scaleY, but both play
     * together, so the pairing makes no difference.
     */
    private fun startAnimate(v: View) {
        val animSetY = ObjectAnimator.ofFloat(v, "scaleX",1f,0.8f)
        animSetY.run {
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }
        val animSetX = ObjectAnimator.ofFloat(v, "scaleY",1f,0.8f)
        animSetX.run {
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }
        val set = AnimatorSet()
        mArrowAnimSet = set
        set.run {
            interpolator = OvershootInterpolator(1.5f)
            duration = 1000
            startDelay = 1000
            playTogether(animSetY, animSetX)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
    }

    /**
     * The stored login name and avatar are shown first; an mUserName already fetched then replaces
     * the name. The name and the avatar both open HealthDataScreen and set mIsUserNameClick.
     */
    private fun initUserInfo(view: View = mHeader) {
        val loginUserInfo = DAOManager.getInstance().getLoginServ().getLoginUserInfo()
        val ivUserAvatar = mHeader.findViewById<SimpleDraweeView>(R.id.user_demand_portrait)
        mUserNameTv = mHeader.findViewById(R.id.user_demand_name_tv)
        if (loginUserInfo != null) {
            mUserNameTv.text = loginUserInfo.getUserName()
            ImageLoader.loadImage(ivUserAvatar, loginUserInfo.getUserImg())
        }
        if(mUserName.isNotEmpty()){
            mUserNameTv.text=mUserName
        }
        mUserNameTv!!.setOnClickListener {
            mIsUserNameClick=true
            RNUtil.openRNPage(this, "HealthDataScreen")
        }
        ivUserAvatar.setOnClickListener {
            mIsUserNameClick=true
            RNUtil.openRNPage(this, "HealthDataScreen")
        }
    }

    /**
     * Clicks on the header image are throttled to the first one in each 1250 ms window and bound
     * to the activity lifecycle. Each click asks the presenter for the user's status, which
     * returns under HOME_DEMAND_STATUS_BY_USER.
     */
    private fun initTopChannel() {
        val clics = RxView.clicks(mHeader.findViewById<View>(R.id.user_demand_header_iv))
                .throttleFirst(1250, TimeUnit.MILLISECONDS)
                .compose(this@UserDemandActivity.bindToLifecycle())
        clics.subscribe(object : RxCommonObserver<Unit>() {
            override fun onNext(t: Unit?) {
                try {
                    mPresenter.getStatusByUser()

                } catch (e: Exception) {
                    onError(e)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // A BaseException ends here; any other throwable goes to handleError.
                e as? BaseException ?: handleError(e)
            }
        })

    }

    /**
     * Any response stops the refresh spinner. A PageList result then drives the feed by msg, and
     * the second when handles the other codes.
     */
    override fun <K> showResponse(k: K, msg: Int) {
        if (mRefresh.isRefreshing) {
            mRefresh.isRefreshing = false
        }
        if (k is PageList<*>) {

            // Only AdvisoryEsInfo entries are kept; if entities is null, mCanLoadMore keeps its
            // previous value.
            var data = k.entities?.filterIsInstance<AdvisoryEsInfo>()
            if (data != null) {
                // With pageSize 10, a page of 10 items allows another load, and a page of 7 ends
                // paging.
                mCanLoadMore = data.size >= mPageSize
            }

            when (msg) {
                // The first load and refresh replace the list; an empty or null result shows the
                // empty-view footer instead, and the header is attached again.
                1, 3 -> {
                    if (data == null || data.isEmpty()) {
                        //  empty view
                        mMainFlowAdapter.setFooterView(mFooterView)
                    } else {
                        mMainFlowAdapter.setNewData(data)
                        mMainFlowAdapter.removeAllFooterView()
                    }
                    mMainFlowAdapter.setHeaderView(mHeader)
                }
                // Load-more appends non-empty pages and always ends the loading indicator.
                2 -> {
                    if (data != null && !data.isEmpty()) {
                        mMainFlowAdapter.addData(data!!)
                    }
                    mMainFlowAdapter.loadMoreComplete()
                }
            }
            // After a full first page, page 1 becomes 2, so the next load-more asks for page 2; a
            // short page ends load-more instead.
            if (mCanLoadMore)
                mCurrentPage += 1 // 只有成功后才 mCurrentPage+=1
            else mMainFlowAdapter.loadMoreEnd()
        }
        when (msg) {
            HOME_DEMAND_NAME -> {
                if (k is String) {
                    mUserName = k
                    mUserNameTv.text = k
                }
            }
            DEMAND_STATUS -> {
                // Any value that is not Boolean true counts as incomplete.
                mIsUserDemandComplete = k is Boolean && k
            }
            HOME_DEMAND_STATUS_BY_USER -> {
                // Status 1 opens customer service and 2 opens WantToServiceScreen; any other value
                // does nothing.
                if (k is Int) {
                    if (k == 1) {
                        openCustomer()
                    } else if (k == 2) {
                        RNUtil.openRNPage(this, "WantToServiceScreen")
                    }
                }
            }
        }
    }

    /**
     * Only a failed load-more (type 2) marks the footer as failed. The page is not advanced, so a
     * retry asks for the same page.
     */
    override fun showError(e: Throwable, loadType: Int) {
        if (mRefresh.isRefreshing) {
            mRefresh.isRefreshing = false
        }
        if (loadType == 2) {
            mMainFlowAdapter.loadMoreFail()
        }
    }

    /**
     * Refresh starts over at page 1 with msg 3, which replaces the list, and fetches the name
     * again for a logged-in user.
     */
    private fun onRefreshData() {
        mCurrentPage = 1
        mArticleFlowParams["pageNo"] = mCurrentPage
        mPresenter.getArticleFlowData(mArticleFlowParams, 3)
        isLogin({ mPresenter.getDemandName(HashMap()) }, {})
    }

    /**
     * Uses mCurrentPage as showResponse last left it.
     */
    private fun onLoadMoreData() {
        mArticleFlowParams["pageNo"] = mCurrentPage
        mPresenter.getArticleFlowData(mArticleFlowParams, 2)
    }

    /**
     * An empty payload list does a full bind; the "refresh_unread" payload updates only the unread
     * dot. The dot stays hidden at layout positions 0 and 3, and whenever the count is zero.
     */
    private inner class TopChannelAdapter(chanels: ArrayList<TopChannelEntity>) : BaseQuickAdapter<TopChannelEntity, BaseViewHolder>(R.layout.user_demand_home_top_channel, chanels) {
        override fun onBindViewHolder(helper: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
            super.onBindViewHolder(helper, position, payloads)
            if (payloads.isEmpty())
                onBindViewHolder(helper, position)
            else
                when (payloads[0] as String) {
                    "refresh_unread" -> {
                        val msg = helper.getView<MsgView>(R.id.user_demand_unread_dot)
                        UnreadMsgUtils.show(msg, getData()[position].unreadCount)
                        if (helper.layoutPosition == 0 || helper.layoutPosition == 3 || getData()[position].unreadCount == 0) msg.visibility = View.GONE else msg.visibility = View.VISIBLE
                    }
                }
        }

        override fun convert(helper: BaseViewHolder, item: TopChannelEntity) {
            ImageLoader.loadDrawable(helper.getView(R.id.home_channel_item_drawee), item.res)
            val msg = helper.getView<MsgView>(R.id.user_demand_unread_dot)
            helper.setText(R.id.home_channel_item_tv, item.title)
            UnreadMsgUtils.show(msg, item.unreadCount)
            if (helper.layoutPosition == 0 || helper.layoutPosition == 3 || item.unreadCount == 0) msg.visibility = View.GONE else msg.visibility = View.VISIBLE
            helper.itemView.setOnClickListener { }
        }
    }

    /**
     * One top-channel tile: its label, its drawable resource and its unread count.
     */
    data class TopChannelEntity(var title: String, var res: Int, var unreadCount: Int)

    /**
     * Each flag triggers at most one request and is cleared first, so later resumes do not repeat
     * the request.
     */
    override fun onResume() {
        super.onResume()
        if(mIsUserDemandClick){
            mIsUserDemandClick=false
            mPresenter.getDemandStatus()
        }
        if(mIsUserNameClick){
            mIsUserNameClick=false
            mPresenter.getDemandName(HashMap())
        }
    }

    /**
     * The infinite arrow animation is cancelled before super.onDestroy runs.
     */
    override fun onDestroy() {
        mArrowAnimSet?.cancel()
        mArrowAnimSet = null
        super.onDestroy()
    }
}
