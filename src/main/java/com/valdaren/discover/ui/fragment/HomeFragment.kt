/*
 * Builds a home screen with a toolbar (search and location picker), a header (banner, four fixed
 * channel shortcuts, a grid of up to four chronic-illness shops) and a ViewPager of
 * StoreSortFragment category pages, inside an AppBarLayout and SwipeRefreshLayout. initView binds
 * the views and runs the init helpers, then loadData or a pull-to-refresh asks HomePresenter for
 * products, banners and chronic-illness data. Every result comes back through showResponse or
 * showError, keyed by a message code. A product result under 16658 triggers the category request
 * 16657, which rebuilds mTitles, mFragments and mSorts together and lets refreshView rebuild the
 * pager. refreshView reselects the page whose kid equals mKid.
 */
package com.valdaren.discover.ui.fragment

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.appbar.AppBarLayout
import com.bravavel.moudle_store.model.StoreSortInfo
import com.bravavel.moudle_store.ui.adapter.CommonFragmentAdapter
import com.bravavel.moudle_store.ui.adapter.StoreHomeNavigationAdapter
import com.bravavel.moudle_store.ui.fragment.StoreSortFragment
import ydk.core.permissions.RxPermissions
import com.valdaren.api.entity.MainWaterfallVO
import com.valdaren.api.entity.MerchantServiceConfig
import com.valdaren.api.entity.MerchantServiceConfigAppVO
import com.valdaren.api.entity.ProductMainVO
import com.valdaren.api.entity.ShopSelect
import com.valdaren.discover.R
import com.valdaren.discover.common.HOME_BANNER
import com.valdaren.discover.common.HOME_HRONIC_ILLNESS
import com.valdaren.discover.presenter.HomePresenter
import com.valdaren.discover.ui.activity.WebLoadActivity
import com.valdaren.discover.ui.views.IHomeView
import com.valdaren.discover.widget.AdManager
import com.valdaren.discover.widget.FinishQuestionnareManager
import com.valdaren.module_core.base.fragment.BaseFragment
import com.valdaren.module_core.common.HOME_FRAGMENT_NEXT
import com.valdaren.module_core.common.UPDATE_DIALOG_NO_SHOW
import com.valdaren.module_core.common.extensions.gridLayoutManager
import com.valdaren.module_core.common.extensions.Internals
import com.valdaren.module_core.model.EventItem
import com.valdaren.module_ui.LoginChangeEvent
import com.valdaren.module_ui.location.LInfo
import com.valdaren.module_ui.location.LocationActivity
import com.valdaren.module_ui.location.LocationInfo
import com.valdaren.module_ui.model.CommonBannerInfo
import com.valdaren.module_ui.utils.AppBarStateChangeListener
import com.valdaren.module_ui.utils.BannerLinkUtil
import com.valdaren.module_ui.utils.GrowingIOUtil
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.utils.ReturnToTopUtil
import com.valdaren.module_ui.utils.extensions.STATUS_BAR_HEIGHT
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.banner.XBanner
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader
import com.valdaren.module_ui.widget.magic_indicator.MagicIndicator
import com.valdaren.module_ui.widget.magic_indicator.ViewPagerHelper
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.CommonNavigator
import com.valdaren.module_ui.widget.newbie_guide.NewbieGuide
import com.valdaren.module_ui.widget.newbie_guide.core.Controller
import com.valdaren.module_ui.widget.newbie_guide.model.GuidePage
import com.valdaren.module_ui.widget.newbie_guide.model.HighLight
import com.valdaren.module_ui.widget.newbie_guide.model.HighlightOptions
import com.valdaren.module_ui.widget.newbie_guide.model.RelativeGuide
import com.valdaren.module_ui.widget.rv_item_decoration.GridOffsetsItemDecoration

import java.util.ArrayList
import java.util.HashMap

import kotlinx.android.synthetic.main.fragment_home.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

import ydk.navigation.react.NativePageLinker

class HomeFragment : BaseFragment<IHomeView, HomePresenter>(), IHomeView, View.OnClickListener, StoreSortFragment.IOnRefreshLisenter, StoreHomeNavigationAdapter.Callback {

    private var extraScrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Replaces any previously stored listener; passing null clears it.
     */
    fun setExtraScrollListener(onScrollListener: RecyclerView.OnScrollListener?) {
        this.extraScrollListener = onScrollListener
    }

    /**
     * Set by initGuide on its first run, so the newbie guide is built at most once per fragment
     * instance, even if error 16648 arrives again.
     */
    private var isInitGuide = false

    /**
     * Held for callers through the setter and getter below.
     */
    private var showTopIndicator: Boolean = false

    fun setShowTopIndicator(showTopIndicator: Boolean) {
        this.showTopIndicator = showTopIndicator
    }

    fun isShowTopIndicator(): Boolean {
        return showTopIndicator
    }


    override fun getLayoutRes(): Int = R.layout.fragment_home

    /**
     * Fills the paging map sent with every chronic-illness request: one page of up to 1000 rows,
     * of which refreshChronicIllness shows at most four. The map is created at construction, so it
     * already exists here even though it is declared near the end of the class.
     */
    override fun initData() {
        mIndexParams["pageNo"] = 1
        mIndexParams["pageSize"] = 1000
    }

    private lateinit var mChronicIllnessRoot: View
    private lateinit var mToolbar: Toolbar
    private lateinit var mToolbarCl: ConstraintLayout
    private lateinit var mSearchView: View
    private lateinit var mSearchIv: ImageView
    private lateinit var mSearchTv: TextView
    private lateinit var mHeader: View
    private lateinit var mNewbiPageCl: ConstraintLayout
    private lateinit var mBanner: XBanner
    private lateinit var mChronicIllnessRv: RecyclerView
    private lateinit var mChronicIllnessAdapter: ChronicIllnessAdapter
    private lateinit var mResfreshLayout: SwipeRefreshLayout
    private lateinit var mVp: ViewPager
    private lateinit var mIndicator: MagicIndicator
    private lateinit var mTopChannelRv: RecyclerView
    private lateinit var mVpAdapter: CommonFragmentAdapter
    private lateinit var mAppbarLayout: AppBarLayout
    /**
     * refreshView compares this against each category's kid after a reload, so the user's chosen
     * category survives a refresh. It stays 0 until a page is selected.
     */
    private var mKid: Long = 0L //当前选中的分类kid
    private var mPosition: Int = 0  //当前选中的分类位置


    /**
     * Categories from the last 16657 response. Index i here matches mTitles[i] and mFragments[i],
     * because all three are filled from this list in one ordered pass.
     */
    private var mSorts: List<MerchantServiceConfig>? = null
    private lateinit var mSPInstance: SPUtils

    /**
     * Null until the first LInfo event arrives through handleLocationInfo.
     */
    var mAreaCode: Long? = null
    lateinit var mLocation: TextView

    /**
     * The order matters. mHeader and mChronicIllnessRoot must be bound before initTopTab,
     * initBanner and initChronicIllness look up views inside them. mResfreshLayout must exist
     * before the app bar listener starts switching it on and off.
     */
    override fun initView() {
        BarUtils.setStatusBarColor(mContext as Activity, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(mContext as Activity, true)
        mSPInstance = SPUtils.getInstance()
        mToolbar = home_toolbar
        // Top padding equal to the status bar height keeps the toolbar content below the
        // transparent status bar set just above.
        mToolbar.setPadding(0, STATUS_BAR_HEIGHT(), 0, 0)
        mToolbarCl = home_toolbar_cl
        mSearchView = home_toolbar_view
        mSearchIv = home_toolbar_search_iv
        mSearchTv = home_toolbar_search_tv
        mSearchView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val bundle = Bundle()
                RNUtil.openRNPage(context, "Search", bundle)
            }
        })
        // The cast with as throws if the fragment view is null, so initView depends on the view
        // already being created.
        mHeader = view?.findViewById<View>(R.id.home_fragment_content_view) as View
        mNewbiPageCl = mHeader.findViewById(R.id.home_newbi_page_cl)

        mResfreshLayout = swipeRefresh
        mResfreshLayout.run {
            // The spinner starts 80dp from the top. It ends 100 raw pixels lower, not 100dp, so
            // the drop is shorter in dp on denser screens.
            setProgressViewOffset(false, dp2px(80), dp2px(80) + 100)
            setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    onRefreshData()
                }
            })
        }
        mChronicIllnessRoot = mHeader.findViewById(R.id.home_fragment_chronic_illness_root)
        initLocatin()
        initAppbarLayout()
        initViewPager()
        initTopTab()
        initBanner()
        initTopChannel()
        initDemand()
        initChronicIllness()
    }

    /**
     * Asks for the listed permissions and hands the result to LocationPermissionConsumer. It also
     * makes the location area open LocationActivity with the current selections.
     */
    private fun initLocatin() {
        mLocation = view?.findViewById<View>(R.id.store_home_top_tv_left) as TextView
        RxPermissions(mContext as Activity)
            .request(
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"
            )
            .subscribe(LocationPermissionConsumer(this))
        (view?.findViewById<View>(R.id.ll_toolbar_location) as View).setOnClickListener {

            // Each list stays empty when its source is null. Otherwise it holds province then
            // city, with a fixed fallback for either missing code. Example: if userChooseLocation
            // is null and autoLocation has a null cityCode, defaultValues is [] and locationValues
            // is [provinceCode, 420100000000].
            val defaultValues = arrayListOf<Long>()
            val locationValues = arrayListOf<Long>()
            LocationInfo.userChooseLocation?.run {
                defaultValues.add(provinceCode ?: 420000000000L)
                defaultValues.add(cityCode ?: 420100000000L)
            }
            LocationInfo.autoLocation?.run {
                locationValues.add(provinceCode ?: 420000000000L)
                locationValues.add(cityCode ?: 420100000000L)
            }
            activity?.let {
                Internals.internalStartActivity(
                    it,
                    LocationActivity::class.java,
                    arrayOf<Pair<String, Any?>>(
                        "defaultValues" to defaultValues,
                        "locationValues" to locationValues
                    )
                )
            }
        }
    }

    /**
     * No thread mode is given, so this runs on the thread that posts the event, unlike the
     * LoginChangeEvent handler, which asks for MAIN. It overwrites both the shown city name and
     * mAreaCode.
     */
    @Subscribe
    fun handleLocationInfo(location: LInfo) {
        mLocation.text = location.cityName
        mAreaCode = location.cityCode
    }

    private fun initAppbarLayout() {
        mAppbarLayout = view?.findViewById<View>(R.id.store_home_appbar) as AppBarLayout
        // Posted so it runs after the pending layout, when the CoordinatorLayout has set the
        // AppBarLayout's behavior. Both casts throw if the parent is not a CoordinatorLayout or
        // the behavior is another type.
        mAppbarLayout.post(object : Runnable {
            override fun run() {
                val params = mAppbarLayout.layoutParams
                val behavior = (params as CoordinatorLayout.LayoutParams).behavior
                (behavior as AppBarLayout.Behavior).setDragCallback(AppBarDragCallback())
            }
        })
        // Pull-to-refresh is enabled only when the app bar is fully expanded. While it is
        // collapsed or in between, a downward drag scrolls the header back instead of starting a
        // refresh.
        mAppbarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                when (state) {
                    State.EXPANDED -> {  //展开状态
                        mResfreshLayout.isEnabled = true
                    }
                    State.COLLAPSED -> { //折叠状态
                        mResfreshLayout.isEnabled = false
                    }
                    State.IDLE -> {//中间状态
                        mResfreshLayout.isEnabled = false
                    }
                }
            }
        })
    }

    private fun initViewPager() {
        mVp = view?.findViewById<View>(R.id.store_home_vp) as ViewPager
        mIndicator = view?.findViewById<View>(R.id.store_home_indicator) as MagicIndicator
        // Routing page selection into onTitleClickListener keeps mPosition and mKid in step
        // whether the user swipes or taps a title.
        mVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                onTitleClickListener(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                //变化过程
            }

        })
        //一键回顶全局广播
        ReturnToTopUtil.registerScrollToTopObserver(0, true) {
            // Every page is built as a StoreSortFragment in the 16657 branch, which makes the cast
            // hold. mVpAdapter is set only by refreshView, so until the categories have loaded
            // with at least one page, only the header is expanded.
            mAppbarLayout.setExpanded(true)  //回到顶部,展开折叠按钮
            if (!::mVpAdapter.isInitialized || mVpAdapter.count == 0) return@registerScrollToTopObserver
            var item =
                mVpAdapter.getItem(mVp.currentItem) as StoreSortFragment
            item.mIsScrollToTopByTapArrow = true
            item.scrollToTop()
        }
    }

    /**
     * Called only from the 16657 branch of showResponse, after mTitles and mFragments have been
     * rebuilt. Each call makes a new adapter and navigator over those same lists.
     */
    private fun refreshView() {
        mVpAdapter =
            CommonFragmentAdapter(mFragments, mTitles, this.childFragmentManager)
        mVp.adapter = mVpAdapter
        mVpAdapter.notifyDataSetChanged()
        val navigator = CommonNavigator(mContext)
        // Keeps the selected title about a quarter of the way in from the left edge of the
        // indicator as it scrolls.
        navigator.scrollPivotX = 0.25f
        navigator.adapter = StoreHomeNavigationAdapter(mVp, mTitles)
        mIndicator.navigator = navigator
        ViewPagerHelper.bind(mIndicator, mVp)
        // The limit equals the page count, so every category page stays alive while the user
        // swipes.
        mVp.offscreenPageLimit = mFragments.size
        // The return leaves refreshView at once, so the reset to page 0 below runs only when no
        // category matches mKid. Example: mKid 42 and kids [10, 42, 7] select page 1. Changing the
        // page fires onPageSelected, which rewrites mPosition and mKid.
        mSorts?.withIndex()?.forEach {
            if (mKid == it.value.kid) {
                mVp.currentItem = it.index
                return
            }
        }
        mVp.currentItem = 0
    }

    private val mTitles = arrayListOf<String>()
    private val mFragments = arrayListOf<Fragment>()
    private val mParams = HashMap<String, Any>()
    private val mThirdLoginParams = HashMap<String, Any>()
    /**
     * Four fixed shortcuts fill one row of a four-column grid. The click handler dispatches by
     * position, so reordering the list needs the same reordering in the when below.
     */
    private fun initTopTab() {
        mTopChannelRv = mHeader.findViewById(R.id.home_channel_rv)
        val topChannelList = arrayListOf<TopChannelEntity>()
        topChannelList.add(TopChannelEntity("健康保险", R.mipmap.ic_channel_insure))
        topChannelList.add(TopChannelEntity("三甲体检", R.mipmap.ic_channel_sanjiatiyan))
        topChannelList.add(TopChannelEntity("孕妇体重", R.mipmap.ic_channel_weight))
        topChannelList.add(TopChannelEntity("视频指导", R.mipmap.ic_channel_vzdao))
        mTopChannelRv.layoutManager = gridLayoutManager(4)
        val topChannelAdapter = TopChannelAdapter(topChannelList)
        mTopChannelRv.adapter = topChannelAdapter
        topChannelAdapter.setOnItemClickListener { adapter, view, position ->
            when (position) {
                0 -> {
                    val bundle = Bundle()
                    bundle.putString("insuranceClassify", "")
                    RNUtil.openRNPage(context, "InsuranceList", bundle)
                }
                1 -> {
                    val bundle = Bundle()
                    RNUtil.openRNPage(context, "NutritionExamination", bundle)
                }
                2 -> {
                    val bundle = Bundle()
                    RNUtil.openRNPage(context, "WeightRegister", bundle)
                }
                3 -> {
                    val bundle = Bundle()
                    bundle.putString("type", "")
                    RNUtil.openRNPage(context, "Lesson", bundle)
                }
            }
        }
    }

    /**
     * Only the given type string with code 1001 acts. It then waits 1.5 seconds on the main looper
     * before asking FinishQuestionnareManager whether to open the questionnaire guide for the host
     * activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(event: LoginChangeEvent) {
        if ("com.melmedor.login.change" == event.type) {
            if (1001 == event.code) {
                mSPInstance.getBoolean("get_guide_questionnaire", false)
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        FinishQuestionnareManager.getInstance().isOpenQuestionNaireGuidePage(
                            activity,
                            QuestionnaireGuideListener
                        )
                    }
                }, 1500)
            }
        }
    }


    /**
     * Starts the ad dialog only when both the receiver and the message type match. Any other
     * EventItem is ignored here.
     */
    override fun handleEvent(eventItem: EventItem) {
        eventItem.run {
            if (receiveObj == HOME_FRAGMENT_NEXT && msgType == UPDATE_DIALOG_NO_SHOW)
                startAdDialog()
        }
    }

    private fun startAdDialog() {
        AdManager.getInstance().showAdDialogFirst(
            activity,
            AdDialogListener
        )
    }

    private fun initBanner() {
        mBanner = mHeader.findViewById(R.id.home_fragment_banner)
        // Navigation runs first. The tracking calls come after it and swallow JSONException, so a
        // tracking failure cannot block the jump.
        mBanner.setOnItemClickListener { _, data, _, position ->
            val commonBannerInfo = data as CommonBannerInfo
            BannerLinkUtil.jumpTo(
                mContext,
                commonBannerInfo.gotoType,
                commonBannerInfo.gotoSource,
                commonBannerInfo.name
            )
            //增加growingio埋点
            try {
                var jsonObject = JSONObject()
                jsonObject.put("bannar_gotoSource", commonBannerInfo.gotoSource)
                jsonObject.put("bannar_name", commonBannerInfo.name)
                jsonObject.put("picture_url", commonBannerInfo.imageSource)
                GrowingIOUtil.track("bannar_click", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // A second event is sent only for gotoType 0 or 1. Its name2 is a fixed prefix plus
            // gotoSource. Example: gotoType 1 with gotoSource 88 gives "店铺88".
            if (commonBannerInfo.gotoType == 0 || commonBannerInfo.gotoType == 1) {
                //商品/店铺详情 添加growingio 埋点
                try {
                    var jsonObject = JSONObject()
                    jsonObject.put("name", "首页banner")
                    var builder: StringBuilder = StringBuilder()
                    if (commonBannerInfo.gotoType == 0) {
                        builder.append("商品" + commonBannerInfo.gotoSource + "")
                    } else {
                        builder.append("店铺" + commonBannerInfo.gotoSource + "")
                    }
                    jsonObject.put("name2", builder.toString())
                    GrowingIOUtil.track("enter_shopping_mall", jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Opens a page chosen by gotoType. Some targets are React Native pages and others are native
     * pages through NativePageLinker. A type with no branch opens nothing but is still tracked
     * below.
     */
    private fun onListItemClick(item: MainWaterfallVO) {
        val bundle = Bundle()
        when (item.gotoType) {
            1 -> {
                bundle.putString("dietitianId", item.objectId)
                RNUtil.openRNPage(context, "DieticianHomePageScreen", bundle)
            }
            2 -> {
                bundle.putBoolean("showCamera", false)
                RNUtil.openRNPage(context, "MyDiningTable", bundle)
            }
            11 -> {
                bundle.putString("classifyCode", item.objectId)
                bundle.putString("sourceName", item.objectName)
                RNUtil.openRNPage(context, "SelfQuestionScreen", bundle)
            }
            12, 13 -> {
                RNUtil.openRNPage(context, "QuestionnaireScreen", bundle)
            }
            21 -> {
                // A null objectId becomes shop id 0. Types 31 and 32 below do the same, while 22
                // and 33 pass the id as a String under the same "kid" key.
                bundle.putLong("shopId", item.objectId?.toLong() ?: 0)
                NativePageLinker.getInstance().directOpen(context as Activity?, "ShopDetail", bundle)
            }
            22 -> {
                bundle.putString("kid", item.objectId)
                RNUtil.openRNPage(context, "GoodInfo", bundle)
            }
            31, 32 -> {
                bundle.putLong("kid", item.objectId?.toLong() ?: 0)
                NativePageLinker.getInstance()
                    .directOpen(context as Activity?, "LessionDetail", bundle)
            }
            33 -> {
                bundle.putString("kid", item.objectId)
                NativePageLinker.getInstance()
                    .directOpen(context as Activity?, "LessonLiveDetail", bundle)
            }
        }
        try {
            var jsonObject = JSONObject()
            jsonObject.put("name", item.objectName)
            GrowingIOUtil.track("home_flow", jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun initTopChannel() {

    }

    private fun initDemand() {
    }

    /**
     * Two columns with 8dp gaps between cells. The count check means running this again on the
     * same RecyclerView does not stack a second set of offsets.
     */
    private fun initChronicIllness() {
        mChronicIllnessRv = mChronicIllnessRoot.findViewById(R.id.home_chronic_illness_rv)
        mChronicIllnessAdapter = ChronicIllnessAdapter()
        mChronicIllnessRv.adapter = mChronicIllnessAdapter
        val layoutManager = GridLayoutManager(mContext, 2)
        mChronicIllnessRv.layoutManager = layoutManager
        if (mChronicIllnessRv.itemDecorationCount == 0) {
            val itemDecoration =
                GridOffsetsItemDecoration(1)
            itemDecoration.setVerticalItemOffsets(dp2px(8))
            itemDecoration.setHorizontalItemOffsets(dp2px(8))
            itemDecoration.setOffsetEdge(false)
            itemDecoration.setOffsetLast(false)
            mChronicIllnessRv.addItemDecoration(itemDecoration)
        }
    }

    /**
     * A null or empty list leaves the adapter showing its previous items. Example: six shops show
     * the first four, and three shops show all three.
     */
    private fun refreshChronicIllness(datas: List<ShopSelect>? = null) {
        datas?.run {
            if (!isNullOrEmpty()) {
                val newDatas = if (size >= 4) subList(0, 4) else this
                mChronicIllnessAdapter.setNewData(newDatas)
                // The listener is replaced on each refresh and reads from newDatas, so positions
                // match the list now shown. A shop with a null merchantId opens nothing.
                mChronicIllnessAdapter.setOnItemClickListener { adapter, view, position ->
                    newDatas[position].merchantId?.run {
                        BannerLinkUtil.jumpTo(mContext, 2, toString(), "")
                    }
                }
            }
        }
    }

    /**
     * The 16658 passed here comes back as the product message code in showResponse and showError.
     * Those branches chain the category request, so the pager is built after products arrive.
     */
    override fun loadData() {
        mPresenter.getHolyProduct(16658)
        mPresenter.getBannerData(hashMapOf("position" to 1))
        mPresenter.getHomeChronicIllnessData(mIndexParams)
    }

    /**
     * Makes the same three requests as loadData, in a different order. Each one's response or
     * error clears the refresh spinner.
     */
    private fun onRefreshData() {
        mPresenter.getHolyProduct(16658)
        mPresenter.getHomeChronicIllnessData(mIndexParams)
        mPresenter.getBannerData(hashMapOf("position" to 1))
    }

    private var mCanLoadMore = true
    private val mProductDatas = arrayListOf<ProductMainVO>()
    /**
     * The first response to arrive stops the refresh spinner, even while other requests are still
     * pending. Each branch checks the payload type with as? or filterIsInstance, so a payload of
     * an unexpected type is skipped and elements of other types are dropped.
     */
    override fun <K> showResponse(k: K?, msg: Int) {
        if (mResfreshLayout.isRefreshing) mResfreshLayout.isRefreshing = false
        when (msg) {
            16658 -> {
                mParams["pageNo"] = 1
                mParams["pageSize"] = 1000
                mPresenter.getStoreSorts(mParams, 16657)
                (k as? List<*>)?.run {
                    mProductDatas.clear()
                    mProductDatas.addAll(filterIsInstance<ProductMainVO>())
                }
            }
            16657 -> {
                (k as? MerchantServiceConfigAppVO)?.run {
                    mSorts = pageList?.entities
                    mSorts?.let {
                        mTitles.clear()
                        mFragments.clear()
                        it.forEach {
                            mTitles.add(it.serviceName ?: "")
                            // One page per category. A null kid is stored as 0, and a null
                            // serviceName gives an empty tab title, but the bundle still carries
                            // null as "title".
                            var fragment = StoreSortFragment()
                            fragment.newInstance(this@HomeFragment)
                            var bundle = Bundle()
                            bundle.putLong("kid", it.kid ?: 0)
                            bundle.putString("title", it.serviceName)
                            bundle.putString("examinationFlag", it.examinationFlag)
                            fragment.setProducts(mProductDatas)
                            fragment.arguments = bundle
                            mFragments.add(fragment)
                        }
                        refreshView()
                    }
                }
            }
            HOME_BANNER -> {
                (k as? ArrayList<*>)?.run {
                    val banneriInfo = filterIsInstance<CommonBannerInfo>()
                    mBanner.setBannerData(banneriInfo)
                }
            }
            HOME_HRONIC_ILLNESS -> {
                (k as? List<*>)?.run {
                    refreshChronicIllness(filterIsInstance<ShopSelect>())
                }
            }
            // A String payload is opened as the "url" extra of WebLoadActivity, provided the
            // fragment is still attached to an activity.
            16659 -> {
                (k as? String)?.run {
                    activity?.let {
                        Internals.internalStartActivity(
                            it,
                            WebLoadActivity::class.java,
                            arrayOf<Pair<String, Any?>>("url" to this)
                        )
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Base handling runs first, then the refresh spinner is cleared. Unlisted codes get no extra
     * handling.
     */
    override fun showError(e: Throwable, loadType: Int) {
        super.showError(e, loadType)
        if (mResfreshLayout.isRefreshing) mResfreshLayout.isRefreshing = false
        when (loadType) {
            16648 ->
                initGuide()
            1, 3 -> {
                mCanLoadMore = false
                mDatasList.clear()
            }
            // Categories are still requested when the product request fails, so the tabs appear
            // with whatever mProductDatas holds, which is empty on the first load.
            16658 -> {
                mParams["pageNo"] = 1
                mParams["pageSize"] = 1000
                mPresenter.getStoreSorts(mParams, 16657)
            }
        }
    }

    override fun getThis(): IHomeView {
        return this
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
    }

    /**
     * The click listener reads guideController, which is assigned only after build(). The listener
     * can fire only after show(), so by then it holds the controller.
     */
    private fun initGuide() {
        if (isInitGuide) return
        isInitGuide = true
        var guideController: Controller? = null

        val builder = NewbieGuide.with(context as Activity)
        builder.addGuidePage(
            GuidePage.newInstance()
                .addHighLightWithOptions(
                    mNewbiPageCl, HighLight.Shape.RECTANGLE, dp2px(0), dp2px(8),
                    HighlightOptions.Builder()
                        .setRelativeGuide(
                            RelativeGuide(
                                R.layout.layout_home_top_guide_dialog, Gravity.TOP, 0
                            )
                        ).setOnClickListener {
                            guideController?.remove()
                        }
                        .build()
                ).setEverywhereCancelable(true)
        )
        // The label and alwaysShow(false) are handed to the NewbieGuide builder along with the
        // single highlight page.
        builder.setLabel("channel_view_guide")
        builder.alwaysShow(false)

        guideController = builder.build()

        guideController.show()

    }

    /**
     * Only ever cleared, in the error branch for codes 1 and 3.
     */
    private val mDatasList = arrayListOf<StoreSortInfo>()  //当前页面的数据

    private val mIndexParams = hashMapOf<String, Any>()


    //tabLayout点击事件
    override fun onTitleClickListener(index: Int) {
        // mKid becomes 0 when mSorts is null or the category has no kid. Both mSorts and mTitles
        // are indexed by the same position, which holds because they are rebuilt together in
        // showResponse.
        mPosition = index
        mKid = mSorts?.get(mPosition)?.kid ?: 0
        var jsonObject = JSONObject()
        jsonObject.put("name", mTitles.get(index))
        GrowingIOUtil.track("select_eshop_category", jsonObject)
    }

    override fun onClick(v: View?) {
    }

    fun scrollToTop() {
    }

    override fun onRefreshLisenter() {
    }

    /**
     * Binds only the shop's cover image. A shop's item shows no text.
     */
    private class ChronicIllnessAdapter : BaseQuickAdapter<ShopSelect, BaseViewHolder>(R.layout.home_chronic_illness_item) {
        override fun convert(helper: BaseViewHolder, item: ShopSelect) {
            ImageLoader.loadImage(helper.getView(R.id.home_chronic_illness_item_drawee), item.coverPhoto)
        }
    }

    /**
     * Each item shows a local drawable resource and its title. The list is fixed in initTopTab,
     * not loaded from the server.
     */
    private class TopChannelAdapter(chanels: ArrayList<TopChannelEntity>) :
        BaseQuickAdapter<TopChannelEntity,
                BaseViewHolder>(R.layout.item_home_top_channel, chanels) {
        override fun convert(helper: BaseViewHolder, item: TopChannelEntity) {
            val logo: SimpleDraweeView = helper.getView(R.id.home_channel_item_drawee)
            ImageLoader.loadDrawable(logo, item.res)
            helper.setText(R.id.home_channel_item_tv, item.title)
        }

    }

    /**
     * res is a drawable resource id, drawn by TopChannelAdapter through ImageLoader.loadDrawable.
     */
    data class TopChannelEntity(var title: String, var res: Int)
}
