/*
 * Shows one course's detail screen: a collapsing header with cover, title, lecturer and learner
 * counts, two tabbed pages (lesson list and introduction), and bottom bars for buying and
 * favoriting. The course id is read from the intent in initData, and every onResume asks the
 * presenter for the course info. The presenter answers through showResponse, keyed by a message
 * code, which fills the views and pushes the data into both fragments. Login, payment and player
 * events only set flags or trigger a new fetch, and showResponse acts on those flags on its next
 * course-info pass. Taps, dwell time and first view are sent to GrowingIO.
 */
package com.valdaren.module_course.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.appbar.AppBarLayout
import com.valdaren.database.DAOManager
import com.valdaren.database.entity.UserInfo
import com.valdaren.module_core.base.activity.BaseActivity
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.common.extensions.applyMainSchedulers
import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_core.common.extensions.isLogin
import com.valdaren.module_core.model.EventItem
import com.valdaren.module_core.rx.RxCommonObserver
import com.valdaren.module_core.rx.RxView
import com.valdaren.module_course.R
import com.valdaren.module_course.common.COURSE_DETAIL_FAVORITE_STATUS_CODE
import com.valdaren.module_course.common.COURSE_DETAIL_INFO_CODE
import com.valdaren.module_course.common.COURSE_DETAIL_REFRESH_SUCCESS
import com.valdaren.module_course.common.COURSE_PAY_RESULT_SUCCESS
import com.valdaren.module_course.common.COURSE_PAY_RESULT_TYPE
import com.valdaren.module_course.common.COURSE_PLAYER_PROGRESS_SUCCESS
import com.valdaren.module_course.common.COURSE_PLAYER_TYPE
import com.valdaren.module_course.common.startPayOrder
import com.valdaren.module_course.model.CourseFavoriteBody
import com.valdaren.module_course.model.CourseFavoriteEntity
import com.valdaren.module_course.model.CourseInfo
import com.valdaren.module_course.presenter.CoursePlayerPresenter
import com.valdaren.module_course.ui.adapter.CommonFragmentAdapter
import com.valdaren.module_course.ui.adapter.CourseNavigationAdapter
import com.valdaren.module_course.ui.fragment.course.CourseLightFragment
import com.valdaren.module_course.ui.fragment.course.CourseListFragment
import com.valdaren.module_course.ui.views.ICoursePlayerView
import com.valdaren.module_ui.LoginChangeEvent
import com.valdaren.module_ui.model.ThmubUpBody
import com.valdaren.module_ui.utils.GrowingIOUtil
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.utils.extensions.STATUS_BAR_HEIGHT
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader
import com.valdaren.module_ui.widget.fresco_helper.photoview.PhotoX
import com.valdaren.module_ui.widget.fresco_helper.photoview.entity.PhotoInfo
import com.valdaren.module_ui.widget.magic_indicator.MagicIndicator
import com.valdaren.module_ui.widget.magic_indicator.ViewPagerHelper
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.CommonNavigator
import com.valdaren.module_ui.widget.share.CusShareModel
import com.valdaren.module_ui.widget.share.ReportTypeModel
import com.valdaren.module_ui.widget.share.SharePopupWindow
import com.valdaren.network.NetworkConfig
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import ydk.core.YdkConfigManager

class CourseDetailActivity : BaseActivity<ICoursePlayerView, CoursePlayerPresenter>(), ICoursePlayerView {

    /**
     * Wall-clock time of the latest onResume, used by onPause to work out how many seconds the
     * page was visible.
     */
    private var mCurrentOnResumeTime: Long = 0L
    /**
     * Tab titles in the same order as the fragments added in initData: the list page first, the
     * introduction page second.
     */
    private var mTitles = arrayListOf<String>("课程列表", "课程介绍")
    private var mFragments = ArrayList<Fragment>()
    private lateinit var mIndicator: MagicIndicator
    private lateinit var mVp: ViewPager
    private lateinit var mToolbar: Toolbar
    private lateinit var mIvBack: ImageView
    private lateinit var mIvShare: ImageView
    private lateinit var mClAppBarContent: ConstraintLayout// 头部信息布局
    private lateinit var mAppbarLayout: AppBarLayout // 顶部滑动背景
    private lateinit var mSdvCover: SimpleDraweeView// 封面信息
    private lateinit var mTvLessonNum: TextView// 课时数
    private lateinit var mTvTitle: TextView// 标题
    private lateinit var mClPerson: ConstraintLayout// 主讲人布局
    private lateinit var mTvPerson: TextView// 主人主页
    private lateinit var mTvName: TextView// 姓名
    private lateinit var mTvLearnNum: TextView// 学习人数
    private lateinit var mTvFavoriteNum: TextView// 收藏
    private lateinit var mTvPurchase: TextView// 购买
    /**
     * Latest course returned by the presenter; it stays null until the first
     * COURSE_DETAIL_INFO_CODE response, so every click handler checks it before use.
     */
    private var mCourseInfo: CourseInfo? = null// 课程信息
    lateinit var mLightFragment: CourseLightFragment//课程介绍fragment
    lateinit var mListFragment: CourseListFragment//课程fragment
    // 底部布局
    private lateinit var mClBottomOne: ConstraintLayout
    private lateinit var mClBottomTwo: ConstraintLayout
    private lateinit var mTvBottomOnePrice: TextView
    private lateinit var mTvBottomOneBy: TextView
    /**
     * Course id from the intent; it stays 0 if neither a Long nor a Double extra was supplied, and
     * it is sent as a string on every course-info request.
     */
    private var mKid: Long = 0L
    /**
     * One-shot request to open the pay-order page; the next course-info response reads it, clears
     * it and opens the page only if the course is not yet bought.
     */
    private var mIsOpenPayOrderPage: Boolean = false
    /**
     * When set, the next course-info response refreshes only the lesson list and leaves the
     * introduction page as it is.
     */
    private var mIsUpdateCourseList: Boolean = false
    /**
     * Set before the login check of a buy tap and cleared inside the check's callback; if a login
     * event arrives while it is still set, the purchase resumes after a fresh course fetch.
     */
    private var mIsBuyLogin: Boolean = false
    /**
     * Marks that a favorite tap went through the login check; only the login event handler clears
     * it, and that handler then reloads the favorite status.
     */
    private var mIsFavorite: Boolean = false
    private var mIsPayResultSuccess: Boolean = false
    private var mUserInfo: UserInfo? = null
    /**
     * Makes sure the course_view event is tracked once per activity instance, even though course
     * info is fetched again on every resume.
     */
    private var mIsCourseViewTracked: Boolean = false

    override fun getThis(): ICoursePlayerView = this

    override fun getLayout(): Int = R.layout.activity_course_detail

    /**
     * Makes the status bar transparent with dark icons, so the header background shows through
     * behind it.
     */
    override fun initStatusBar() {
        BarUtils.setStatusBarColor(this, findColor(R.color.transparent_0))
        BarUtils.setStatusBarLightMode(this, true)
    }

    /**
     * Binds all views, wires the tab indicator to the ViewPager, and makes the header content fade
     * out as the app bar collapses.
     */
    override fun initView() {
        mIndicator = findViewById<MagicIndicator>(R.id.course_detail_indicator)!!
        mVp = findViewById<ViewPager>(R.id.course_detail_vp)!!
        mIndicator.setBackgroundResource(R.drawable.shape_player_info_background)
        mVp.adapter = CommonFragmentAdapter(mFragments, mTitles, supportFragmentManager)
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        // The navigator's tap callback gets the tab index and reports that tab's title as an
        // interaction.
        commonNavigator.adapter = CourseNavigationAdapter(mVp, mTitles) { growingIO(mTitles[it]) }
        mIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(mIndicator, mVp)
        // Keeps as many off-screen pages as mFragments holds at this point, so the pages are not
        // destroyed when the user switches tabs.
        mVp.offscreenPageLimit = mFragments.size
        // Bottom padding of 50dp keeps the last page content from being hidden under the bottom
        // bar.
        mVp.setPadding(0, 0, 0, dp2px(50))
        mIvBack = findViewById<ImageView>(R.id.course_detail_iv_back)!!
        mIvShare = findViewById<ImageView>(R.id.course_detail_iv_share)!!
        mToolbar = findViewById<Toolbar>(R.id.course_detail_toolbar)!!
        mClAppBarContent = findViewById<ConstraintLayout>(R.id.course_detail_cl_content)!!
        mAppbarLayout = findViewById<AppBarLayout>(R.id.course_detail_appbar)!!
        mSdvCover = findViewById<SimpleDraweeView>(R.id.course_detail_sdv_cover)!!
        mTvLessonNum = findViewById<TextView>(R.id.course_detail_tv_lesson_num)!!
        mTvTitle = findViewById<TextView>(R.id.course_detail_tv_title)!!
        mClPerson = findViewById<ConstraintLayout>(R.id.course_detail_cl_person)!!
        mTvPerson = findViewById<TextView>(R.id.course_detail_bottom_tv_homepage)!!
        mTvName = findViewById<TextView>(R.id.course_detail_tv_name)!!
        mTvLearnNum = findViewById<TextView>(R.id.course_detail_tv_learn_num)!!
        mTvFavoriteNum = findViewById<TextView>(R.id.course_detail_bottom_tv_collect)!!
        mTvPurchase = findViewById<TextView>(R.id.course_detail_bottom_tv_purchase)!!
        mClBottomOne = findViewById<ConstraintLayout>(R.id.course_detail_bottom_cl_one)!!
        mClBottomTwo = findViewById<ConstraintLayout>(R.id.course_detail_bottom_cl_two)!!
        mTvBottomOnePrice = findViewById<TextView>(R.id.course_detail_bottom_one_price_tv)!!
        mTvBottomOneBy = findViewById<TextView>(R.id.course_detail_bottom_one_buy_tv)!!
        mClAppBarContent.setBackgroundColor(findColor(R.color.white))
        // The toolbar is pushed down by the status bar height. For that reason the collapsed
        // minimum height below adds the status bar height to the 56dp toolbar height.
        BarUtils.addMarginTopEqualStatusBarHeight(mToolbar)
        val mToolbarTop = mAppbarLayout.getChildAt(0)
        val minimumHeight: Int = STATUS_BAR_HEIGHT() + dp2px(56)
        mToolbarTop.minimumHeight = minimumHeight
        mAppbarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appbar: AppBarLayout, verticalOffset: Int) {
                // The fraction is the scrolled distance over the full scroll range. For example,
                // an offset of -150 with a range of 300 gives 0.5, so the header content ends up
                // at half opacity, and it becomes fully transparent when fully collapsed.
                val positivePal = abs(verticalOffset)
                val alpha = (positivePal.toFloat()) / (abs(appbar.totalScrollRange).toFloat())
                mClAppBarContent.alpha = (1 - alpha)
            }

        })
        initListener()
    }

    /**
     * Sets up share, shop, favorite, buy and cover-zoom taps. Each of these reads mCourseInfo and
     * does nothing when no course has loaded yet.
     */
    private fun initListener() {
        mIvBack.setOnClickListener { finish() }
        mIvShare.setOnClickListener {
            mCourseInfo?.run {
                val mNetworkConfig = YdkConfigManager.getConfig(NetworkConfig::class.java)
                // The report model carries the type "course" and the course kid, so that reports
                // from the share panel refer to this course.
                val mReportTypeModel = ReportTypeModel("course", "$kid")
                val appShare = CusShareModel()
                appShare.type = "auto"
                appShare.title = theme
                appShare.content = introduction
                // The share link is built from the configured web base URL plus the course kid.
                appShare.url = mNetworkConfig.webBaseUrl + "/coursedetail/share/$kid"
                appShare.imgUrl = coverPhoto
                appShare.reportModel = mReportTypeModel
                SharePopupWindow(this@CourseDetailActivity).apply {
                    dismissOnTouchOutside(true)
                    shareModel(appShare)
                    eventName("course_detail_share_to")
                    setShareCallback({ ToastUtils.showShort("分享成功") }, {}, {})
                    showPopupWindow()
                }
            }
        }

        mClPerson.setOnClickListener {
        }

        mTvPerson.setOnClickListener {
            //打开店铺详情
            mCourseInfo?.merchantId?.let {
                val mBundle = Bundle()
                mBundle.putLong("shopId", it)
                RNUtil.openRNPage(this@CourseDetailActivity, "ShopDetailScreen", mBundle)
            }
        }
        // throttleFirst lets the first tap through and drops any further taps within 700 ms, so
        // quick double taps cannot send both a submit and a cancel.
        RxView.clicks(mTvFavoriteNum)
            .throttleFirst(700, TimeUnit.MILLISECONDS)
            .compose(applyMainSchedulers())
            .subscribe(object : RxCommonObserver<Unit>() {
                override fun onNext(t: Unit) {
                    try {
                        // Set before the login check, so that a login completed from this tap can
                        // reload the favorite state in handleEvent.
                        mIsFavorite = true
                        isLogin({
                            val mThmubUpBody = ThmubUpBody("favorite", null, "${mCourseInfo?.productKid}", "product")
                            // The selected state mirrors the server favorite state set in
                            // showResponse. Selected sends a cancel with code 4117, and unselected
                            // sends a submit with code 4116. showResponse matches both codes to
                            // flip the button.
                            if (mTvFavoriteNum.isSelected) {
                                mPresenter.cancelThumbUp(mThmubUpBody, 4117)
                            } else {
                                val map = JSONObject().apply {
                                    put("course_name", mCourseInfo?.theme ?: "")
                                    put("master_name", mCourseInfo?.user?.userName ?: "")
                                }
                                GrowingIOUtil.track("course_collect", map)
                                growingIO("收藏")
                                mPresenter.submitThumbUp(mThmubUpBody, 4116)
                            }
                        })
                    } catch (e: Exception) {
                        onError(e)
                    }
                }
            })

        // Both buy buttons share the same throttled purchase flow defined by the click extension
        // below.
        mTvPurchase.click()
        mTvBottomOneBy.click()

        mSdvCover.setOnClickListener {
            //放大图片
            mCourseInfo?.let {
                val photoInfo = PhotoInfo()
                photoInfo.thumbnailUrl = it.coverPhoto
                photoInfo.originalUrl = it.coverPhoto
                PhotoX.with(this).setPhotoInfo(photoInfo).start()
            }
        }

    }

    /**
     * Member extension that turns a view into a buy button. Taps are throttled to one per second,
     * each passing tap is tracked, and the pay-order page opens inside the login check.
     */
    fun View.click() {
        RxView.clicks(this)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .compose(applyMainSchedulers())
            .subscribe(object : RxCommonObserver<Unit>() {
                override fun onNext(t: Unit) {
                    try {
                        val map = JSONObject().apply {
                            put("course_name", mCourseInfo?.theme ?: "")
                            put("master_name", mCourseInfo?.user?.userName ?: "")
                        }
                        GrowingIOUtil.track("course_go_buy", map)
                        growingIO("购买")
                        // Raised before the login check; if the user has to log in first, the flag
                        // is still set when the login event arrives, and the buy continues from
                        // handleEvent.
                        mIsBuyLogin = true
                        this@CourseDetailActivity.isLogin({
                            mIsBuyLogin = false
                            //跳转支付
                            startPayOrder(this@CourseDetailActivity, mCourseInfo, getComponentId())
                        })
                    } catch (e: Exception) {
                        onError(e)
                    }
                }
            })
    }

    /**
     * Handles login changes only when both the type string and code 1001 match. It reloads the
     * cached user, then replays a pending buy or favorite by fetching the course again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(loginEvent: LoginChangeEvent) {
        if ("com.melmedor.login.change" == loginEvent.type && 1001 == loginEvent.code) {
            refreshUserInfo()
            if (mIsBuyLogin) {
                mIsBuyLogin = false
                // A fresh fetch is needed because the buy state may differ for the user who just
                // logged in. The flag then lets showResponse open the pay-order page only if the
                // course is still unbought.
                mPresenter.getCourseInfo(mKid.toString())
                mIsOpenPayOrderPage = true
            }
            if (mIsFavorite) {
                mIsFavorite = false
                // The favorite status request uses the productKid of the course already loaded, so
                // it runs before the new course fetch returns.
                getFavoriteStatus()
                mPresenter.getCourseInfo(mKid.toString())
            }
        }
    }

    /**
     * Reads the logged-in user from the local database; showResponse compares this user to the
     * lecturer.
     */
    fun refreshUserInfo() {
        mUserInfo = DAOManager.getInstance().loginServ.loginUserInfo
    }

    override fun onResume() {
        super.onResume()
        // Records the start of this visible stretch and reloads the course. Returning from payment
        // or playback therefore always shows current buy and progress data.
        mCurrentOnResumeTime = System.currentTimeMillis()
        mPresenter.getCourseInfo(mKid.toString())
    }

    override fun onPause() {
        super.onPause()
        // Whole seconds, truncated by integer division: for example, 4,999 ms becomes 4.
        val stayTime: Long = (System.currentTimeMillis() - mCurrentOnResumeTime) / 1000
        LogUtils.e("duration$stayTime")
        val name = mCourseInfo?.theme ?: ""
        val map = JSONObject().apply {
            put("name", name)
            put("duration_seconds", stayTime)
        }
        GrowingIOUtil.track("xueyuan_kecheng_liulan", map)
    }

    /**
     * Routes app events by receiver and message type: a pay success only sets a flag, a player
     * progress update reloads only the lesson list, and a refresh reloads the course and then
     * tries to open the pay page.
     */
    override fun handleEvent(eventItem: EventItem) {
        if (eventItem.receiveObj == COURSE_PAY_RESULT_TYPE) {
            if (eventItem.msgType == COURSE_PAY_RESULT_SUCCESS) {
                mIsPayResultSuccess = true
            }
        } else if (eventItem.receiveObj == COURSE_PLAYER_TYPE) {
            if (eventItem.msgType == COURSE_PLAYER_PROGRESS_SUCCESS) {
                //更新课程列表界面
                mPresenter.getCourseInfo(mKid.toString())
                // Set after the request call. The response is delivered later through
                // showResponse, which reads the flag at that point.
                mIsUpdateCourseList = true
            } else if (eventItem.msgType == COURSE_DETAIL_REFRESH_SUCCESS) {
                mPresenter.getCourseInfo(mKid.toString())
                mIsOpenPayOrderPage = true
            }
        }
    }

    /**
     * Builds both fragments and reads the course id. The fragment order must match the order of
     * mTitles.
     */
    override fun initData() {
        refreshUserInfo()
        mLightFragment = CourseLightFragment()
        mListFragment = CourseListFragment()
        mFragments.add(mListFragment)
        mFragments.add(mLightFragment)
        mKid = intent.getLongExtra("kid", 0L)
        // The id may be stored as a Double rather than a Long. In that case getLongExtra returns
        // the default 0, so the Double is read and truncated, for example 12345.0 becomes 12345.
        if (mKid == 0L) {
            mKid = intent.getDoubleExtra("kid", 0.0).toLong()
        }
    }

    private fun getFavoriteStatus() {
        // Favorite status is only asked for a logged-in user, so when logged out the button keeps
        // whatever state it last had.
        if (DAOManager.getInstance().loginServ.isLogin) {
            val mBody = CourseFavoriteBody(listOf("${mCourseInfo?.productKid}"), "product")
            mPresenter.getFavoriteStatus(mBody, COURSE_DETAIL_FAVORITE_STATUS_CODE)
        }
    }

    override fun loadData() {

    }

    /**
     * Single entry point for presenter results; msg selects how the untyped payload k is cast and
     * shown.
     */
    override fun <K> showResponse(k: K, msg: Int) {
        when (msg) {
            COURSE_DETAIL_INFO_CODE -> {
                // A payload that is not a CourseInfo is ignored without touching any views.
                val courseInfo = k as? CourseInfo ?: return
                // Clears the white background set in initView so the app bar color from the course
                // shows through.
                mClAppBarContent.setBackgroundColor(findColor(R.color.transparent_0))
                courseInfo.baseColor.let {
                    // A null or empty baseColor leaves the app bar color unchanged; a string that
                    // Color.parseColor rejects falls back to a fixed color instead.
                    if (!it.isNullOrEmpty()) {
                        try {
                            val parseColor = Color.parseColor(it)
                            mAppbarLayout.setBackgroundColor(parseColor)
                        } catch (e: Exception) {
                            mAppbarLayout.setBackgroundColor(findColor(R.color.COLOR_545374))
                        }
                    }
                }
                mCourseInfo = courseInfo
                if (!mIsCourseViewTracked) {
                    mIsCourseViewTracked = true
                    val map = JSONObject().apply {
                        put("course_name", mCourseInfo?.theme ?: "")
                        put("master_name", mCourseInfo?.user?.userName ?: "")
                        put("num", mCourseInfo?.entities?.size)
                    }
                    GrowingIOUtil.track("course_view", map)
                }
                //更新收藏状态
                getFavoriteStatus()
                mTvName.text = courseInfo.shopName ?: ""
                ImageLoader.loadImage(mSdvCover, courseInfo.coverPhoto)
                mTvTitle.text = courseInfo.theme ?: ""
                val learnNum = "${courseInfo.joinCount}"
                val courseType = courseInfo.courseType
                // courseType 1 labels the count as viewers; every other type labels it as
                // listeners.
                var learnText = if (courseType == 1) {
                    "${courseInfo.joinCount}人观看"
                } else {
                    "${courseInfo.joinCount}人听讲"
                }
                val learnNumSt = SpannableString(learnText).apply {
                    // Both parts are sized at 12dp-scaled units. For a count of 25 the spans cover
                    // "25" (0 to 2) and the suffix (2 to 5).
                    setSpan(AbsoluteSizeSpan(12, true), 0, learnNum.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    setSpan(AbsoluteSizeSpan(12, true), learnNum.length, learnText.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

                }

                mTvLearnNum.text = learnNumSt
                mTvLessonNum.text = "总共" + courseInfo.sectionCount + "讲"

                val format = DecimalFormat("0.00")
                // salePrice is in hundredths. A value of 1200.0 divides evenly and becomes "12",
                // while 1250.0 becomes "12.50". A null price fails the equality check and gives an
                // empty string.
                val priceFormat = if (courseInfo.productInfo?.salePrice?.rem(100.0) == 0.0) {
                    "${courseInfo.productInfo?.salePrice?.div(100)?.toInt()}"
                } else {
                    courseInfo.productInfo?.salePrice?.div(100)?.let { format.format(it) } ?: ""
                }
                val priceSt = SpannableString("${priceFormat}营养贝").apply {
                    // Enlarges only the number part of the price label to 19, leaving the unit
                    // text at its default size.
                    setSpan(AbsoluteSizeSpan(19, true), 0, priceFormat.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                }

                mUserInfo?.run {
                    // The course lecturer is treated as having bought the course, which disables
                    // buying and stops the pay page from opening automatically.
                    if (userId == courseInfo.lecturer) {
                        mCourseInfo?.buyFlag = true
                        courseInfo.buyFlag = true
                    }
                }
                mTvPurchase.isSelected = courseInfo.buyFlag
                if (courseInfo.buyFlag) {
                    mTvPurchase.text = "已购买"
                    mTvPurchase.isEnabled = false
                } else {
                    mTvPurchase.text = "购买${priceFormat}营养贝"
                }
                // An eshopFlag of 0 shows the single bottom bar with price and buy button; any
                // other value shows the second bar instead.
                if (courseInfo.eshopFlag == 0) {
                    mClBottomOne.visibility = View.VISIBLE
                    mClBottomTwo.visibility = View.GONE
                    mTvBottomOnePrice.text = priceSt
                    mTvBottomOneBy.isSelected = courseInfo.buyFlag
                    if (courseInfo.buyFlag) {
                        mTvBottomOnePrice.visibility = View.GONE
                        mTvBottomOneBy.text = "已购买"
                        mTvBottomOneBy.isEnabled = false
                    } else {
                        mTvBottomOnePrice.visibility = View.VISIBLE
                        mTvBottomOneBy.isEnabled = true
                    }
                } else {
                    mClBottomOne.visibility = View.GONE
                    mClBottomTwo.visibility = View.VISIBLE
                }
                // Consumed here whether or not the page opens, so one login or refresh triggers at
                // most one pay-order attempt.
                if (mIsOpenPayOrderPage) {
                    mIsOpenPayOrderPage = false
                    if (!courseInfo.buyFlag) {
                        startPayOrder(this, mCourseInfo, getComponentId())
                    }
                }

                // After a playback progress update only the lesson list is rebuilt; a normal load
                // also refreshes the introduction text.
                if (mIsUpdateCourseList) {
                    mIsUpdateCourseList = false
                    mCourseInfo?.run {
                        mListFragment.updateMultis(this)
                    }
                } else {
                    mCourseInfo?.run {
                        mListFragment.updateMultis(this)
                    }
                    mLightFragment.updateCourseDesc(courseInfo.introduction ?: "")
                }
            }
            COURSE_DETAIL_FAVORITE_STATUS_CODE -> {
                // The list is not type-checked on arrival. Only CourseFavoriteEntity items are
                // kept, and the first one decides the state.
                val mFavoriteList = k as? ArrayList<*> ?: return
                val favoriteList = ArrayList<CourseFavoriteEntity>()
                mFavoriteList.forEach {
                    if (it is CourseFavoriteEntity) {
                        favoriteList.add(it)
                    }
                }
                val favoriteFlag = favoriteList.firstOrNull()?.favoriteFlag
                // Only a favoriteFlag of 1 counts as favorited; an empty list, a null flag or any
                // other value shows the not-favorited text.
                mTvFavoriteNum.isSelected = (favoriteFlag == 1)
                if (favoriteFlag != 1) {
                    mTvFavoriteNum.text = "收藏商品"
                } else {
                    mTvFavoriteNum.text = "已收藏"
                }
            }
            // Result of the submit sent with code 4116; the button flips only when the payload is
            // a Long.
            4116 -> {
                if (k is Long) {
                    mTvFavoriteNum.isSelected = true
                    mTvFavoriteNum.text = "已收藏"
                }
            }

            // Result of the cancel sent with code 4117; a non-Long payload leaves the button as it
            // was.
            4117 -> {
                if (k is Long) {
                    mTvFavoriteNum.isSelected = false
                    mTvFavoriteNum.text = "收藏商品"
                }
            }
        }
    }

    /**
     * Tracks an interaction tap with the course theme (empty before the course loads) and the
     * given label, such as a tab title or the buy or favorite label.
     */
    fun growingIO(type: String) {
        val name = mCourseInfo?.theme ?: ""
        val map = JSONObject().apply {
            put("name", name)
            put("type", type)
        }
        GrowingIOUtil.track("xueyuan_jiaohu_dianji", map)
    }

    override fun showCommonError(exception: BaseException, loadType: Int) {

    }


}
