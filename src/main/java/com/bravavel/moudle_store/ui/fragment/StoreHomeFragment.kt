/*
 * Drives the store home screen: a collapsing header with location, search and a banner, above a
 * ViewPager holding one StoreSortFragment per merchant service category. loadData and
 * pull-to-refresh ask the presenter for the banner and the product list. A product response or
 * error then triggers the category request, and the category response rebuilds the pages through
 * refreshView. The three requests are told apart by the LOAD_* flags that come back to
 * showResponse and showError. The selected category's kid is kept in mKid, so a rebuild reselects
 * the same tab.
 */
package com.bravavel.moudle_store.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.google.android.material.appbar.AppBarLayout
import com.bravavel.moudle_store.R
import com.bravavel.moudle_store.presenter.StoreHomePresenter
import com.bravavel.moudle_store.ui.adapter.CommonFragmentAdapter
import com.bravavel.moudle_store.ui.adapter.StoreHomeNavigationAdapter
import com.bravavel.moudle_store.ui.views.IStoreHomeView
import com.bravavel.moudle_store.widget.OrangeBgPopupwindow
import ydk.core.permissions.RxPermissions
import com.valdaren.api.entity.MerchantServiceConfig
import com.valdaren.api.entity.MerchantServiceConfigAppVO
import com.valdaren.api.entity.ProductMainVO
import com.valdaren.module_core.base.fragment.BaseFragment
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.common.extensions.Internals
import com.valdaren.module_core.common.extensions.transformBanner
import com.valdaren.module_ui.location.LInfo
import com.valdaren.module_ui.location.LocationActivity
import com.valdaren.module_ui.location.LocationInfo
import com.valdaren.module_ui.model.CommonBannerInfo
import com.valdaren.module_ui.utils.AppBarStateChangeListener
import com.valdaren.module_ui.utils.BannerLinkUtil
import com.valdaren.module_ui.utils.GrowingIOUtil
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.utils.ReturnToTopUtil
import com.valdaren.module_ui.utils.debugLogI
import com.valdaren.module_ui.utils.extensions.STATUS_BAR_HEIGHT
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.utils.extensions.px2dp
import com.valdaren.module_ui.widget.banner.XBanner
import com.valdaren.module_ui.widget.magic_indicator.MagicIndicator
import com.valdaren.module_ui.widget.magic_indicator.ViewPagerHelper
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.CommonNavigator
import com.valdaren.module_ui.widget.newbie_guide.NewbieGuide
import com.valdaren.module_ui.widget.newbie_guide.core.Controller
import com.valdaren.module_ui.widget.newbie_guide.model.GuidePage
import com.valdaren.module_ui.widget.newbie_guide.model.HighLight
import com.valdaren.module_ui.widget.newbie_guide.model.HighlightOptions
import com.valdaren.module_ui.widget.newbie_guide.model.RelativeGuide
import com.valdaren.module_ui.widget.refreshrv.VerticalSwipeRefreshLayout

import io.reactivex.functions.Consumer

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

import ydk.location.LocationHelper

/**
 * Serves as the presenter's view (IStoreHomeView), as the refresh listener type of
 * StoreSortFragment and as the tab-click callback of StoreHomeNavigationAdapter.
 */
class StoreHomeFragment : BaseFragment<IStoreHomeView, StoreHomePresenter>(), IStoreHomeView, StoreSortFragment.IOnRefreshLisenter, StoreHomeNavigationAdapter.Callback
{
    override fun initData() {
    }

    override fun getLayoutRes(): Int
    {
        return R.layout.fragment_store_home
    }

    // Each view below is looked up lazily from the fragment's root view on first use, so it must
    // not be touched before the layout exists; the !! makes a missing view fail at once.
    private val mSwipeRefresh by lazy { view!!.findViewById<VerticalSwipeRefreshLayout>(R.id.swipeRefresh)!! }
    private val mAppbarLayout by lazy { view!!.findViewById<AppBarLayout>(R.id.store_home_appbar)!! }
    private val mIvTopLocation by lazy { view!!.findViewById<ImageView>(R.id.store_home_top_iv_location) }
    private val mTvTopLocation by lazy { view!!.findViewById<TextView>(R.id.store_home_top_tv_left) }
    private val mIvTopDown by lazy { view!!.findViewById<ImageView>(R.id.store_home_top_iv_down) }
    private val mIvTopTitle by lazy { view!!.findViewById<ImageView>(R.id.store_home_top_iv_title) }
    private val mViewTopSearch by lazy { view!!.findViewById<View>(R.id.store_home_top_view)!! }
    private val mLayoutTop by lazy { view!!.findViewById<ConstraintLayout>(R.id.store_home_cl_top)!! }
    private val mTvTopSearch by lazy { view!!.findViewById<TextView>(R.id.store_home_top_tv_search) }
    private val mIvTopSearch by lazy { view!!.findViewById<ImageView>(R.id.store_home_top_iv_search) }
    private val mBanner by lazy { view!!.findViewById<XBanner>(R.id.store_home_banner)!! }
    private val mIndicator by lazy { view!!.findViewById<MagicIndicator>(R.id.store_home_indicator)!! }
    private val mVp by lazy { view!!.findViewById<ViewPager>(R.id.store_home_vp)!! }

    // Tab titles, index-aligned with mFragments; both are cleared and refilled together on each
    // category response.
    private val mTitles = ArrayList<String>()

    private val mFragments = ArrayList<Fragment>()

    // Request parameters for the category list, reused between calls; pageNo 1 and pageSize 1000
    // are set before each request so the categories come in one page.
    private val mParams = HashMap<String, Any>()

    // Index of the last selected tab, set by onTitleClickListener.
    private var mPosition: Int = 0

    // Assigned only in refreshView; until then the return-to-top hook checks isInitialized before
    // using it.
    private lateinit var mVpAdapter: CommonFragmentAdapter

    // Products from the LOAD_GOODS response. This same list object is handed to every
    // StoreSortFragment, and its contents are replaced in place rather than the list being
    // swapped.
    private val mProductDatas: MutableList<ProductMainVO> = ArrayList<ProductMainVO>()

    // Created in initView, shown by onSupportVisible, and dismissed by the timer or by
    // onSupportInvisible.
    private lateinit var mScreenPop: OrangeBgPopupwindow

    // kid of the selected category, 0 when none has been chosen; refreshView uses it to reselect
    // that tab after a rebuild.
    private var mKid: Long = 0L

    /** 分类列表数据集合。*/
    private var mSorts: List<MerchantServiceConfig>? = null

    @SuppressLint("RestrictedApi")
    override fun initView() {

        LogUtils.e("--------STATUS_BAR_HEIGHT" + px2dp(STATUS_BAR_HEIGHT()))

        // Top bar height is 40 dp plus the status bar, with the status bar height as top padding
        // so the bar's content sits below it.
        val mTopLayoutHeight = dp2px(40) + STATUS_BAR_HEIGHT()

        val params = mLayoutTop.layoutParams as ConstraintLayout.LayoutParams
        params.width = LinearLayout.LayoutParams.MATCH_PARENT
        params.height = mTopLayoutHeight
        mLayoutTop.layoutParams = params
        mLayoutTop.setPadding(0, STATUS_BAR_HEIGHT(), 0, 0)

        val childAt = mAppbarLayout.getChildAt(0)
        // The app bar's first child gets a minimum height equal to the top bar, so collapsing
        // stops with the top bar still visible.
        childAt.minimumHeight = mTopLayoutHeight

        // Starts the refresh spinner just below the top bar and lets it travel 100 px further.
        mSwipeRefresh.setProgressViewOffset(false, mTopLayoutHeight, mTopLayoutHeight + 100)
        mViewTopSearch.setOnClickListener { RNUtil.openRNPage(context, "Search", Bundle().apply { putString("tabType", "store") }) }

        mScreenPop = OrangeBgPopupwindow(mContext!!)

        initViewPager()

        mAppbarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
        }


        // Posted so it runs after layout, when the CoordinatorLayout params carry the app bar
        // behavior; canDrag returning true lets the app bar be dragged at all times.
        mAppbarLayout.post {
            val params = mAppbarLayout.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = params.behavior as AppBarLayout.Behavior
            behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                    return true
                }
            })

        }

        // Pull-to-refresh is enabled only when the app bar is fully expanded, so a refresh cannot
        // start while the header is partly or fully collapsed.
        mAppbarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                when (state) {
                    State.EXPANDED -> mSwipeRefresh.isEnabled = true
                    State.COLLAPSED -> mSwipeRefresh.isEnabled = false
                    State.IDLE -> mSwipeRefresh.isEnabled = false
                    else -> {
                    }
                }
            }

        })

        mSwipeRefresh.setOnRefreshListener { onRefreshData()}

        // On a return-to-top signal the header is expanded and the current page is scrolled up;
        // the flag tells that page the scroll came from this tap.
        ReturnToTopUtil.registerScrollToTopObserver(2, true) {
            mAppbarLayout.setExpanded(true)
            // Every page is a StoreSortFragment, because LOAD_SERVICES adds only those. Nothing is
            // scrolled until refreshView has set mVpAdapter with at least one page.
            if (!::mVpAdapter.isInitialized || mVp.currentItem >= mVpAdapter.count) return@registerScrollToTopObserver
            val fragment = mVpAdapter.getItem(mVp.currentItem) as StoreSortFragment
            fragment.mIsScrollToTopByTapArrow = true
            fragment.scrollToTop()
        }

        // Location is looked up only if coarse location is granted; otherwise, or when locating
        // fails, the label shows 全国.
        RxPermissions((mContext as Activity))
                .request(Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(Consumer {
                    if (it) {
                        // 调用定位
                        LocationHelper.getInstance().startLocation(mContext, object : LocationHelper.LocationCallback {
                            @SuppressLint("SetTextI18n")
                            override fun onResult(///定位成功回调信息，设置相关消息
                                    longitude: Double,
                                    latitude: Double,
                                    provinceName: String?,
                                    cityName: String?,
                                    regionName: String?,
                                    addressName: String?,
                                    name: String?,
                                    cityCode: String?,
                                    adCode: String?
                            ) {
                                debugLogI("location", "onResult" + Thread.currentThread().name)
                                // Province and city codes are built from the area code by keeping
                                // its first two or four digits and padding with zeros to twelve
                                // digits: adCode 420102 gives province 420000000000 and city
                                // 420100000000. Nothing is stored or posted when adCode is null.
                                if (adCode != null) {
                                    LocationInfo.autoLocation = LInfo(provinceName,
                                            (adCode.slice(0..1) + "0000000000").toLong(),
                                            cityName,
                                            (adCode.slice(0..3) + "00000000").toLong()
                                    )
                                    // The posted LInfo is the event type handleLocationInfo
                                    // subscribes to; that handler sets the label to the city name.
                                    EventBus.getDefault().post(LocationInfo.autoLocation)
                                }
                            }

                            override fun onError(msg: Exception?) {
                                mLocation.text = "全国"
                            }
                        })
                    } else {
                        mLocation.text = "全国"
                    }
                }
                )

        // Opens the city picker with two lists of [provinceCode, cityCode]: the user's earlier
        // choice and the located position. A list stays empty when that location is unknown, and a
        // null code inside a known location falls back to 420000000000 or 420100000000.
        mLocation.setOnClickListener {
            val defList = ArrayList<Long>()
            val autoList = ArrayList<Long>()
            if (LocationInfo.userChooseLocation != null) {
                defList.add(LocationInfo.userChooseLocation?.provinceCode ?: 420000000000L)
                defList.add(LocationInfo.userChooseLocation?.cityCode ?: 420100000000L)
            }
            if (LocationInfo.autoLocation != null) {
                autoList.add(LocationInfo.autoLocation?.provinceCode ?: 420000000000L)
                autoList.add(LocationInfo.autoLocation?.cityCode ?: 420100000000L)
            }
            activity?.run { Internals.internalStartActivity(this, LocationActivity::class.java, arrayOf("defaultValues" to defList, "locationValues" to autoList)) }
        }

        // Set at the end of initView; onSupportVisible reads it, so it must not run before
        // initView.
        mSPInstance = SPUtils.getInstance()

    }

    // Handler on the thread creating the fragment, used only to dismiss the popup later.
    private val handler = Handler()

    private val countDownRunnable = object : Runnable {
        override fun run() {
            mScreenPop.dismiss()
        }
    }

    // Dismisses the tip popup 5 seconds after it is shown.
    private fun startCountDown() {
        handler.postDelayed(countDownRunnable, 5000L)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending dismiss so it does not run after the fragment is destroyed.
        handler.removeCallbacks(countDownRunnable)
    }

    private fun initViewPager() {
        mVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Swiping pages goes through the same handler as tab clicks, so mKid and tracking
            // follow the visible page.
            override fun onPageSelected(position: Int) {
                onTitleClickListener(position)
            }
        })
    }

    // Pull-to-refresh reloads the banner and the products; the product result then drives the
    // category reload in showResponse.
    private fun onRefreshData() {
        mPresenter.getBannerData(hashMapOf("position" to 4), LOAD_BANNER)
        mPresenter.getHolyProduct(LOAD_GOODS)
    }

    // Called by a StoreSortFragment on its refresh; only the banner is reloaded here.
    override fun onRefreshLisenter() {
        mPresenter.getBannerData(hashMapOf("position" to 4), LOAD_BANNER)
    }

    override fun loadData() {
        mPresenter.getBannerData(hashMapOf("position" to 4), LOAD_BANNER)
        mPresenter.getHolyProduct(LOAD_GOODS)
    }

    // Any response ends the refresh spinner, whichever request it belongs to.
    override fun <K> showResponse(key: K, flag: Int) {
        if (mSwipeRefresh.isRefreshing) {
            mSwipeRefresh.isRefreshing = false
        }
        when (flag) {
            // Banner data that is not a list is ignored. The click listener is set again on each
            // load and opens the tapped banner's link target.
            LOAD_BANNER -> if (key is ArrayList<*>) {
                mBanner.setBannerData(key.transformBanner())
                mBanner.setOnItemClickListener { banner, model, view, position ->
                    (model as CommonBannerInfo).apply {
                        BannerLinkUtil.jumpTo(mContext, gotoType, gotoSource, name)
                    }
                }
            }
            LOAD_SERVICES -> {
                // A null entity list returns before touching the pages, so the previous tabs stay.
                // Otherwise one StoreSortFragment per category is built, receiving kid (0 when
                // null), title and examinationFlag as arguments.
                if (key is MerchantServiceConfigAppVO) {
                    mSorts = key.pageList?.entities
                    val nonNull = mSorts ?: return
                    mTitles.clear()
                    mFragments.clear()

                    nonNull.forEach {
                        mTitles.add(it.serviceName ?: "")
                        val fragment = StoreSortFragment()
                        fragment.newInstance(this)
                        val bundle = Bundle().apply {
                            putLong("kid", it.kid ?: 0)
                            putString("title", it.serviceName)
                            putString("examinationFlag", it.examinationFlag)
                        }
                        fragment.setProducts(mProductDatas)
                        fragment.arguments = bundle
                        mFragments.add(fragment)
                    }

                    refreshView()

                }
            }
            // Categories are requested after every product response. The product list is replaced
            // only when the data is a List, and items that are not ProductMainVO are dropped.
            LOAD_GOODS -> {
                mParams["pageNo"] = 1
                mParams["pageSize"] = 1000
                mPresenter.getStoreSorts(mParams, LOAD_SERVICES)

                if (key is List<*>) {
                    mProductDatas.clear()
                    mProductDatas.addAll(key.filterIsInstance<ProductMainVO>())
                }
            }
        }
    }

    override fun showError(e: Throwable, type: Int) {
        super.showError(e, type)
        if (mSwipeRefresh.isRefreshing) {
            mSwipeRefresh.isRefreshing = false
        }
        // A failed category load offers a retry only for BaseException. A failed product load
        // still requests categories, so the tabs appear without products; banner errors only get
        // the base handling.
        when (type) {
            LOAD_SERVICES -> {
                if (e is BaseException) {
                    showRetry(e.error_msg, e.error_code)
                }
            }
            LOAD_GOODS -> {
                mParams["pageNo"] = 1
                mParams["pageSize"] = 1000
                mPresenter.getStoreSorts(mParams, LOAD_SERVICES)
            }
        }
    }

    private lateinit var mSPInstance: SPUtils

    /** 刷新Fragment列表。*/
    private fun refreshView() {
        // A new adapter is built on each call rather than updating the old one. offscreenPageLimit
        // equal to the page count keeps every page alive.
        mVpAdapter = CommonFragmentAdapter(mFragments, mTitles, childFragmentManager)
        mVp.adapter = mVpAdapter
        mVpAdapter.notifyDataSetChanged()

        val commonNavigator = CommonNavigator(mContext)
        commonNavigator.scrollPivotX = 0.25f
        commonNavigator.adapter = StoreHomeNavigationAdapter(mVp, mTitles)
        mIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(mIndicator, mVp)
        mVp.offscreenPageLimit = mFragments.size
        // Reselects the tab whose kid matches mKid and returns; if none matches, the first tab is
        // shown. Example: kid 7 at index 2 before a refresh and at index 3 after gives tab 3; if
        // kid 7 is gone, tab 0.
        mSorts?.forEachIndexed { index, merchantServiceConfig ->
            if (merchantServiceConfig.kid == mKid) {
                mVp.currentItem = index
                return
            }
        }
        mVp.currentItem = 0
    }

    override fun onTitleClickListener(index: Int) {
        mPosition = index
        // Records the selection for refreshView and reports the category name to GrowingIO.
        mKid = mSorts?.get(mPosition)?.kid ?: 0L

        val message = JSONObject()
        message.put("name", mTitles[index])
        GrowingIOUtil.track("select_eshop_category", message)
    }

    override fun onSupportVisible() {
        super.onSupportVisible()

        // The show count is stored across launches and reads as -1 when absent. The popup shows
        // while count+1 is below 3, so stored -1, 0 and 1 each allow one more showing, at most
        // three in total. Each showing stores the new count and starts the 5 second dismiss timer.
        if (mSPInstance.getInt("store_home_pop_show_times", -1) + 1 < 3) {
            if (!mScreenPop.isShowing) {
                mSPInstance.put("store_home_pop_show_times",  mSPInstance.getInt("store_home_pop_show_times", -1) + 1)
                mScreenPop.showAsDropDown(mIvTopTitle, 0, 0)
                startCountDown()
            }
        }


    }

    // Leaving the screen dismisses the popup at once.
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        if (mScreenPop.isShowing)
            mScreenPop.dismiss()
    }

    // Looks up the same view as mTvTopLocation; it is the location label the code writes to and
    // sets the click listener on.
    private val mLocation by lazy { view!!.findViewById<TextView>(R.id.store_home_top_tv_left)!! }
    // Receives LInfo events, such as the one posted after auto-location, and shows its city name.
    @Subscribe
    fun handleLocationInfo(location: LInfo) {
        mLocation.text = location.cityName
    }

    private var isInitGuide: Boolean = false
    // Runs at most once per fragment instance. It highlights the tab indicator with a rectangle
    // and 5 dp padding, shows the guide layout beside it, and removes the guide when the highlight
    // is tapped. s is filled after build so that the click lambda can reach the controller. The
    // label store_home_guide and alwaysShow(false) are passed to NewbieGuide.
    private fun initGuide() {
        if (isInitGuide) {
            return
        } else{
            isInitGuide = true
        }
        var s: Controller? = null
        val guide =
                RelativeGuide(R.layout.layout_home_list_guide_dialog,
                Gravity.TOP, 0)
        val build = NewbieGuide.with(context as Activity)
        build.addGuidePage(GuidePage.newInstance()
                .addHighLightWithOptions(mIndicator,
                        HighLight.Shape.RECTANGLE,
                        dp2px(0),
                        dp2px(5),
                        HighlightOptions.Builder()
                                .setRelativeGuide(guide)
                                .setOnClickListener(View.OnClickListener { if (s != null) s!!.remove() }).build()
                ).setEverywhereCancelable(true)
        )
        build.setLabel("store_home_guide")
        build.alwaysShow(false)
        s = build.build()
        s!!.show()
    }

    // Hands this fragment to the base class as the presenter's view.
    override fun getThis(): IStoreHomeView = this


    // Flags passed to the presenter and echoed back to showResponse and showError to tell the
    // three requests apart.
    companion object {
        private const val LOAD_BANNER = 0x4100
        private const val LOAD_SERVICES = 0x4101
        private const val LOAD_GOODS = 0x4102
    }

}
