/*
 * Drives a zone screen: a header (banner, intro text, hot-selected block, service button) sits
 * above a two-column staggered feed of articles loaded page by page through the presenter.
 * initData reads the title and kid from the intent and seeds the shared request map, and initView
 * wires the views and asks only for the zone detail and banners. Every presenter result comes back
 * through showResponse, which branches on the result's type and on the load code (1 first load, 2
 * load more, 3 refresh). The first detail result swaps the "forum" parameter to the circle id and
 * then starts the first article request. mCurrentPage and mArticleFlowParams are shared by refresh
 * and load-more, and the page number only advances after a full page arrives.
 */
package com.valdaren.discover.ui.activity

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.facebook.drawee.view.SimpleDraweeView
import com.valdaren.api.entity.AdvisoryEsInfo
import com.valdaren.api.entity.PageList
import com.valdaren.api.entity.SpecialZoneSelectItemVO
import com.valdaren.api.entity.SpecialZoneVO
import com.valdaren.discover.R
import com.valdaren.discover.presenter.SlowAreaPresenter
import com.valdaren.discover.ui.adapter.SpecialAreaHeaderAdapter
import com.valdaren.discover.ui.views.ISlowAreaView
import com.valdaren.discover.widget.get_vip_dialog.GetVipDialog
import com.valdaren.module_core.base.activity.BaseActivity
import com.valdaren.module_core.common.HOME_VIP_STATUS_CODE
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.common.exception.handleError
import com.valdaren.module_core.common.extensions.gridLayoutManager
import com.valdaren.module_core.common.extensions.inflate
import com.valdaren.module_core.common.extensions.isLogin
import com.valdaren.module_core.common.extensions.verticalStaggeredManager
import com.valdaren.module_core.common.extensions.Internals
import com.valdaren.module_core.rx.RxCommonObserver
import com.valdaren.module_core.rx.RxView
import com.valdaren.module_ui.CommonFlowAdapter
import com.valdaren.module_ui.RvLoadMoreView
import com.valdaren.module_ui.model.CommonBannerInfo
import com.valdaren.module_ui.utils.BannerLinkUtil
import com.valdaren.module_ui.utils.GrowingIOUtil
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.utils.extensions.SCREEN_HEIGHT
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.banner.XBanner
import com.valdaren.module_ui.widget.expandable_textview.ExpandableTextView
import com.valdaren.module_ui.widget.fp_shadow.FpShadowLayout
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader
import com.valdaren.module_ui.widget.refreshrv.SwipeRefreshRecyclerView
import com.valdaren.module_ui.widget.rv_item_decoration.GridOffsetsItemDecoration
import com.valdaren.module_ui.widget.tablayout.widget.MsgView
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import kotlin.math.roundToLong

/**
 * Also serves as the click listener for the two header circles, dispatched by view id in onClick.
 */
class SlowAreaActivity : BaseActivity<ISlowAreaView, SlowAreaPresenter>(), ISlowAreaView,
    View.OnClickListener {
    override fun getThis(): ISlowAreaView = this

    private val mConstraintSet: ConstraintSet = ConstraintSet()

    private lateinit var mSlowRoot: ConstraintLayout

    /**
     * True until the first detail result is handled; while true, refreshTopHeaderInfo starts the
     * first article request with load code 1, and afterwards detail results from a refresh do not,
     * because onRefreshData requests articles itself with code 3.
     */
    private var mIsFirstLoad: Boolean = true

    /**
     * Null until the detail result arrives; readers use null-safe access, so before then the
     * enter-circle click does nothing, the question page gets a null classifyCode and tracking
     * sends an empty name.
     */
    var mSpecialZoneVO: SpecialZoneVO? = null

    private lateinit var mHeader: View

    private lateinit var mBanner: XBanner

    private lateinit var mEtv: ExpandableTextView

    private lateinit var mGetServiceDrawee: SimpleDraweeView
    /**
     * 底部回顶部icon
     */
    private lateinit var backTopIndicator: View
    /**
     * 底部回顶部距离值
     */
    private var distanty = 0
    /**
     * 在线客服
     */
    private lateinit var mOnLineService: ImageView
    /**
     * 客服未读
     */
    private lateinit var mCustomerServiceUnread: MsgView

    /**
     * 主模块
     */
    private lateinit var mMainFlowRv: RecyclerView
    private lateinit var mSpecialAreaLayout: View

    private lateinit var mSpecialAreaAdapter: SpecialAreaHeaderAdapter

    private lateinit var mSpecialAreaRv: RecyclerView

    private lateinit var mSpecialContentDrawee: SimpleDraweeView

    private lateinit var mSpecialContentTv: TextView

    private lateinit var mFpShadow: FpShadowLayout
    private lateinit var mIvBack: ImageView

    private lateinit var mMainFlowAdapter: CommonFlowAdapter

    private lateinit var mRefresh: SwipeRefreshLayout

    private lateinit var mFooterView: View

    /**
     * Request map shared by every article request; "pageNo" is rewritten before refresh and
     * load-more, and "forum" starts as mKid but is replaced by the circle id once the detail
     * arrives.
     */
    private val mArticleFlowParams = hashMapOf<String, Any?>()

    /**
     * Next page to request; starts at 1 and is incremented only when a response holds at least
     * mPageSize items.
     */
    private var mCurrentPage: Int = 1

    private var mPageSize: Int = 10

    private var mTitleText: String = ""

    /**
     * Gates onLoadMoreRequested; set from the size of each article response.
     */
    private var mCanLoadMore: Boolean = true

    private lateinit var mTitleTv: TextView

    internal var mKid: Long = 0L

    override fun getLayout(): Int = R.layout.activity_slow_area


    override fun initData() {
        mTitleText = intent.getStringExtra("title") ?: ""
        // The kid arrives as a double extra and is rounded, so 12.6 becomes 13 and a missing extra
        // becomes 0.
        mKid = intent.getDoubleExtra("kid", 0.0).roundToLong()

        // The map stores the values, not the fields, so later changes to mCurrentPage only reach
        // the request when "pageNo" is put again.
        mArticleFlowParams["pageNo"] = mCurrentPage
        mArticleFlowParams["pageSize"] = mPageSize
        mArticleFlowParams["forum"] = mKid
    }

    override fun initView() {

        mIvBack = findViewById(R.id.slow_area_iv_back)
        mTitleTv = findViewById(R.id.slow_area_tv_title)
        val flowData = findViewById<SwipeRefreshRecyclerView>(R.id.slow_area_srv)
        mMainFlowRv = flowData.recyclerView
        mRefresh = flowData.swipeRefreshLayout
        mOnLineService = findViewById(R.id.slow_area_service_iv)
        mCustomerServiceUnread = findViewById(R.id.slow_area_service_unread_dot)

        // The header is a separately inflated view handed to the adapter, so all header children
        // are found on mHeader rather than through the activity.
        mHeader = inflate(R.layout.slow_area_header_layout)
        mSlowRoot = mHeader.findViewById(R.id.slow_area_root)
        mConstraintSet.clone(mSlowRoot)//将当前的ConstraintLayout克隆到ConstraintSet中
        // Shown as the adapter footer when a first-load or refresh response has no articles.
        mFooterView = inflate(R.layout.base_list_empty_view)

        mBanner = mHeader.findViewById(R.id.slow_area_header_banner)
        mEtv = mHeader.findViewById(R.id.slow_area_intro_etv)

        mGetServiceDrawee = mHeader.findViewById(R.id.slow_area_header_get_service)
        initSpecialAreaLayout()
        backTopIndicator =findViewById(R.id.back_top_indicator)//累网底返回顶部
        backTopIndicator.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The counter is reset to match the top position, so the indicator logic starts
                // again from zero.
                distanty=0
                mMainFlowRv.scrollToPosition(0)
                val layoutManager = mMainFlowRv.layoutManager as StaggeredGridLayoutManager
                layoutManager.scrollToPositionWithOffset(0,0)
            }
        })
        mRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                onRefreshData()
            }

        })
        mMainFlowAdapter = CommonFlowAdapter()
        // Two columns; the header and footer take the full width through isFullSpan.
        mMainFlowRv.layoutManager = verticalStaggeredManager(2)
        mMainFlowRv.adapter = mMainFlowAdapter
        mMainFlowAdapter.setLoadMoreView(RvLoadMoreView())

        val onLoadMoreListener = object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {



                // Once a short page has been seen, further load-more requests are ignored until a
                // refresh brings a full page again.
                if (mCanLoadMore) {
                    onLoadMoreData()
                }

            }
        }
        mMainFlowAdapter.setOnLoadMoreListener(onLoadMoreListener, mMainFlowRv)
        mMainFlowRv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Views without staggered layout params get no offsets.
                val params = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams ?: return
                // 头部、底部占满整行，不留间距
                if (params.isFullSpan) {
                    return
                }
                // Normal items get 5dp on each side and 10dp below, so two neighbouring columns
                // end up 10dp apart.
                val space = dp2px(5)
                outRect.left = space
                outRect.right = space
                outRect.bottom = space * 2
            }
        })
        // Images are loaded only for CommonBannerInfo models; other models leave the view
        // untouched.
        mBanner.loadImage {
            banner, model, view, position ->
            if (model is CommonBannerInfo) {
                ImageLoader.loadImage(view as SimpleDraweeView, model.imageSource)
            }
        }
        mBanner.setOnItemClickListener { banner, model, view, position ->
            val info = model as CommonBannerInfo
            BannerLinkUtil.jumpTo(this, info.gotoType, info.gotoSource, info.name)
        }

        mTitleTv.text =mTitleText
        mIvBack.setOnClickListener {
            finish()

        }


        mMainFlowAdapter.setHeaderView(mHeader)


        mHeader.findViewById<View>(R.id.slow_area_header_selected_circle)
            .setOnClickListener(this)

        mHeader.findViewById<View>(R.id.slow_area_header_enter_circle)
            .setOnClickListener(this)


        // Articles are not requested here; the first article page waits for the detail result,
        // which sets the "forum" parameter.
        mPresenter.getDetail(hashMapOf("kid" to mKid))
        mPresenter.getSpecialZoneBanna(hashMapOf("specialZoneId" to mKid))

        mMainFlowRv.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Hysteresis: the indicator appears at one screen height of scroll and disappears
                // only at a third of it, so with a 1920px screen it shows at 1920 and hides again
                // at 640 or less.
                distanty += dy
                if(distanty>= SCREEN_HEIGHT()){
                    backTopIndicator.visibility=View.VISIBLE
                }
                if(distanty<= SCREEN_HEIGHT() /3){
                    backTopIndicator.visibility=View.GONE
                }
            }
        })

        // Taps within 1250 ms of a handled tap are dropped, and the subscription is bound to the
        // activity lifecycle.
        RxView.clicks(mGetServiceDrawee)
            .throttleFirst(1250, TimeUnit.MILLISECONDS)
            .compose(bindToLifecycle())
            .subscribe(object : RxCommonObserver<Unit>() {
                override fun onNext(t: Unit) {
                    // Exceptions thrown while handling a click go through the same onError path as
                    // errors from the stream.
                    try {
                        onClickGetService()
                        growIOTrack("我要服务")
                    } catch (e: Exception) {
                        onError(e)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    (e as? BaseException) ?: e.handleError()
                }
            })

    }

    /**
     * 初始化热选模块
     */
    private fun initSpecialAreaLayout() {
        mSpecialAreaLayout = mHeader.findViewById(R.id.slow_area_header_hot_selected_layout)
        mFpShadow = mSpecialAreaLayout.findViewById(R.id.slow_area_header_selected_fp_shadow)
        mSpecialContentDrawee = mSpecialAreaLayout.findViewById(R.id.slow_area_header_selected_sdv_content)

        mSpecialContentTv = mSpecialAreaLayout.findViewById(R.id.slow_area_header_selected_tv_content)

        mSpecialAreaRv = mSpecialAreaLayout.findViewById(R.id.slow_area_header_selected_rv)
        // Three columns with 10dp horizontal and no vertical offsets; the count check keeps a
        // second call from stacking another decoration.
        mSpecialAreaRv.layoutManager = gridLayoutManager(3)
        mSpecialAreaAdapter = SpecialAreaHeaderAdapter()
        mSpecialAreaRv.adapter = mSpecialAreaAdapter
        if (mSpecialAreaRv.itemDecorationCount == 0) {
            val itemDecoration = GridOffsetsItemDecoration(1)
            itemDecoration.setVerticalItemOffsets(0)
            itemDecoration.setHorizontalItemOffsets(dp2px(10))
            itemDecoration.setOffsetEdge(false)
            itemDecoration.setOffsetLast(false)
            mSpecialAreaRv.addItemDecoration(itemDecoration)
        }
    }


    override fun onClick(v: View) {

        when (v.id) {
            R.id.slow_area_header_selected_circle -> {
                // Passes the kid and the current zone info, which is still null if the detail has
                // not arrived.
                Internals.internalStartActivity(this, SpecialAreaActivity::class.java,
                    arrayOf("kid" to mKid, "info" to mSpecialZoneVO))
                growIOTrack("更多特色")
            }
            R.id.slow_area_header_enter_circle -> {
                mSpecialZoneVO?.let {
                    val bundle = Bundle()
                    // A null circleId is sent as -1.
                    bundle.putLong("circleId", it.circleId ?: -1)
                    RNUtil.openRNPage(this, "CircleHomepageScreen", bundle)

                }

                growIOTrack("进入社区")
            }


        }
    }

    fun onClickGetService() {
        // startQuestion runs only as the block handed to isLogin.
        isLogin {
            startQuestion()
        }
    }

    fun startQuestion() {
        val bundle = Bundle()
        // The questionnaire code comes from the detail result; it is null before that result
        // arrives.
        bundle.putString("classifyCode", mSpecialZoneVO?.questionaryCode)

        RNUtil.openRNPage(this, "SelfQuestionScreen", bundle)
    }

    /**
     * 刷新顶部列表信息
     */
    private fun refreshTopHeaderInfo(info: SpecialZoneVO) {
        this.mSpecialZoneVO = info

        // The zone name replaces the title from the intent, and an empty string is used when the
        // name is null.
        mTitleTv.text=   mSpecialZoneVO?.zoneName?:""
        mEtv.text = info.zoneIntroduction ?: ""

        // Only gotoType 2 shows the service button with its gotoImg; any other value, including
        // null, hides it.
        when (info.gotoType) {
            2 -> {
                mGetServiceDrawee.visibility = View.VISIBLE
                ImageLoader.loadImage(mGetServiceDrawee, info.gotoImg)
            }
            else -> {
                mGetServiceDrawee.visibility = View.GONE
            }
        }

        if (mIsFirstLoad) {
            mPresenter.getArticleFlowData(mArticleFlowParams, 1)
        }
    }


    private fun onRefreshData() {
        // Refresh restarts at page 1 and reloads the detail, the articles (code 3) and the
        // banners.
        mCurrentPage = 1
        mArticleFlowParams.put("pageNo",mCurrentPage)
        mPresenter.getDetail(hashMapOf("kid" to mKid))
        mPresenter.getArticleFlowData(mArticleFlowParams, 3)
        mPresenter.getSpecialZoneBanna(hashMapOf("specialZoneId" to mKid))

    }

    private fun onLoadMoreData() {
        // Requests the page that mCurrentPage holds; it was already advanced by the previous full
        // response.
        mArticleFlowParams.put("pageNo",mCurrentPage)
        mPresenter.getArticleFlowData(mArticleFlowParams, 2)
    }

    override fun <K> showResponse(k: K, msg: Int) {
        // Any response stops the refresh spinner, whatever its type.
        if (mRefresh.isRefreshing) {
            mRefresh.isRefreshing = false
        }
        when(k) {
            is PageList<*> -> {
                // Only AdvisoryEsInfo entries are kept; with null entities the list is null and
                // mCanLoadMore keeps its old value.
                val list = k.entities?.filterIsInstance<AdvisoryEsInfo>()
                if (list != null) {
                    // With mPageSize 10, a page of 10 keeps loading enabled, while a page of 7
                    // disables it.
                    mCanLoadMore = list.size >= mPageSize

                }
                when (msg) {
                    // First load and refresh replace the data; an empty result shows the empty
                    // footer instead, and the header is set again in both cases.
                    1,3 -> {
                        if (list != null&& list.isNotEmpty()) {
                            mMainFlowAdapter.setNewData(list)
                            mMainFlowAdapter.removeAllFooterView()
                        } else {
                            mMainFlowAdapter.setFooterView(mFooterView)
                        }
                        mMainFlowAdapter.setHeaderView(mHeader)
                    }
                    2 -> {
                        // Load-more appends the new items and always ends the loading state, even
                        // when nothing came back.
                        if (list != null&& list.isNotEmpty()) {
                            mMainFlowAdapter.addData(list)
                        }
                        mMainFlowAdapter.loadMoreComplete()
                    }
                }
                // Example: page 1 returns 10 items, so mCurrentPage becomes 2 and the next
                // load-more sends pageNo 2; if that returns 4, loadMoreEnd is called and the page
                // stays at 2.
                if (mCanLoadMore) {
                    mCurrentPage++
                } else {
                    mMainFlowAdapter.loadMoreEnd()
                }
            }
            is SpecialZoneVO -> {
                // Set before refreshTopHeaderInfo so that the first article request already uses
                // the circle id; a null circleId becomes an empty string.
                mArticleFlowParams["forum"] = k.circleId?:""
                refreshTopHeaderInfo(k)
                refreshSpeacilArea(k.selects, k.titleWordArt)
                // Cleared after the header update, so only the first detail result triggers the
                // code-1 article request.
                mIsFirstLoad = false
            }
            is ArrayList<*> -> {
                val list = k.filterIsInstance<CommonBannerInfo>()
                if (list.isNotEmpty()) {
                    mBanner.setBannerData(R.layout.slow_area_banner_item,list)
                }
            }
        }

        // 服务权限查询结果：1 进入服务页，否则弹出开通会员提示
        if (msg == HOME_VIP_STATUS_CODE) {
            // Checked apart from the type branch above, and only Int results with this code are
            // handled: 1 opens the service page for this kid, and any other value shows the VIP
            // dialog.
            if (k is Int ) {
                if (k==1){
                    val bundle = Bundle()
                    bundle.putInt("importType", 2)
                    bundle.putLong("importKid", mKid)
                    RNUtil.openRNPage(this, "WantToServiceScreen", bundle)
                }else{

                    GetVipDialog(this).show()
                }

            }
        }
    }

    /**
     * Errors stop the refresh spinner, and a failed load-more is reported to the adapter;
     * pagination state stays as it was.
     */
    override fun showError(e: Throwable, loadType: Int) {
        if (mRefresh.isRefreshing) {
            mRefresh.isRefreshing = false
        }
        // Load code 2 is load-more, so the adapter shows its failed state and mCurrentPage stays
        // the same for a retry.
        if (loadType == 2) {
            mMainFlowAdapter.loadMoreFail()
        }
    }

    /**
     * 刷新热门模块
     */
    private fun refreshSpeacilArea(datas: List<SpecialZoneSelectItemVO>?, img: String?) {
        // Only the first selected item is shown; its click opens the same zone list as the
        // selected circle and tracks the item's title.
        if (!datas.isNullOrEmpty()) {
            val data = datas!![0]
            mSpecialAreaLayout.visibility = View.VISIBLE
            ImageLoader.loadImage(mSpecialContentDrawee, data.coverPhoto)
            mSpecialContentTv.text = data.title
            mFpShadow.setOnClickListener {
                Internals.internalStartActivity(this, SpecialAreaActivity::class.java,
                    arrayOf("kid" to mKid, "info" to mSpecialZoneVO))
                growIOTrack(data.title)
            }
        } else {
            // A null or empty list hides the whole hot-selected block.
            mSpecialAreaLayout.visibility = View.GONE
        }
    }

    /**
     * Sends one tracking event with the zone name (empty before the detail arrives) and the given
     * label, which defaults to an empty string.
     */
    internal fun growIOTrack(track: String?="") {
        val extObj = JSONObject()
        extObj.put("name", mSpecialZoneVO?.zoneName?:"")
        extObj.put("name2", track)

        GrowingIOUtil.track("nutrition_cure_special_zone", extObj)
    }
}
