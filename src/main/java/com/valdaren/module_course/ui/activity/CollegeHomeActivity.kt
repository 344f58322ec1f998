/*
 * Hosts the course home screen, with a course tab and an encyclopedia tab in a ViewPager, and a
 * MagicIndicator fed by a CommonNavigator. initData fills the fragment and title lists, and
 * initView passes those same lists to the pager adapter and to the navigation adapter. Both lists
 * must therefore be filled before initView runs. The header buttons close the screen, open the
 * search page for "course", and open the notice center page through isLogin. A page tracking call
 * is made in initData, and onDestroy disposes all tracks.
 */
package com.valdaren.module_course.ui.activity

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.BarUtils
import com.valdaren.module_core.base.activity.BaseActivity
import com.valdaren.module_core.common.extensions.isLogin
import com.valdaren.module_core.common.extensions.startSearchPage
import com.valdaren.module_course.R
import com.valdaren.module_course.presenter.CollegeHomePresenter
import com.valdaren.module_course.ui.adapter.CollegeNavigationAdapter
import com.valdaren.module_course.ui.adapter.CommonFragmentAdapter
import com.valdaren.module_course.ui.fragment.EncyclopediaFragment
import com.valdaren.module_course.ui.fragment.ExpertCourseFragment
import com.valdaren.module_course.ui.views.ICollegeHomeView
import com.valdaren.module_ui.NoticeChangeEvent
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.utils.TrackPageStatistics
import com.valdaren.module_ui.widget.magic_indicator.MagicIndicator
import com.valdaren.module_ui.widget.magic_indicator.ViewPagerHelper
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 课程首页
 **/
class CollegeHomeActivity : BaseActivity<ICollegeHomeView, CollegeHomePresenter>(), ICollegeHomeView {
    private lateinit var mIndicator: MagicIndicator //抬头
    private lateinit var mVp: ViewPager //主体
    /**
     * Must stay in step with mFragments by index, so each tab title labels the fragment at the
     * same position.
     */
    private var mTitles: ArrayList<String> = ArrayList() //抬头 文字集合
    /**
     * Filled in initData; the pager adapter receives this same list rather than a copy made here.
     */
    private var mFragments: ArrayList<Fragment> = ArrayList() //内容
    private lateinit var mIvBack: ImageView
    private lateinit var mTvSearch: TextView
    private lateinit var mNotificationIv: ImageView

    override fun initStatusBar() {
        super.initStatusBar()
        // Colour value 0 is fully transparent ARGB, so whatever lies behind the status bar shows
        // through.
        BarUtils.setStatusBarColor(this, 0)
    }

    override fun getLayout(): Int {
        return R.layout.activity_college_home
    }

    override fun initData() {
        mFragments.add(ExpertCourseFragment())
        mFragments.add(EncyclopediaFragment())
        mTitles.add("课程")
        mTitles.add("百科")
        TrackPageStatistics.trackCourse()//埋点
    }

    override fun initView() {
        mIndicator = findViewById<MagicIndicator>(R.id.college_home_indicator)!!
        mVp = findViewById<ViewPager>(R.id.college_home_vp)!!
        mIvBack = findViewById<ImageView>(R.id.iv_return)!!
        mTvSearch = findViewById<TextView>(R.id.tv_search)!!
        mNotificationIv = findViewById<ImageView>(R.id.np_home_message)!!
        mNotificationIv.setOnClickListener {
            isLogin({
                // The notice center opens only through the callback passed to isLogin.
                RNUtil.openRNPage(this@CollegeHomeActivity, "AppNoticeCenter")
            })
        }
        mIvBack.setOnClickListener {
            finish()
        }
        mTvSearch.setOnClickListener {
            startSearchPage("course")
        }
        intent.getBooleanExtra("isVisibility", false)
        // The pager adapter and the navigation adapter below share mTitles, so their tabs line up
        // with the pages.
        mVp.adapter = CommonFragmentAdapter(mFragments, mTitles, supportFragmentManager)
        val commonNavigator = CommonNavigator(this)
        commonNavigator.scrollPivotX = 0.5f
        val collegeNavigationAdapter = CollegeNavigationAdapter(mVp, mTitles)
        commonNavigator.adapter = collegeNavigationAdapter
        mIndicator.navigator = commonNavigator
        // Links the indicator to mVp so the selected tab and the current page follow each other.
        ViewPagerHelper.bind(mIndicator, mVp)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the tracking that initData started through TrackPageStatistics.
        TrackPageStatistics.disposeAllTrack()
    }

    override fun getThis(): ICollegeHomeView {
        return this
    }

    /**
     * EventBus delivers NoticeChangeEvent to this method on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleNoticeEvent(eventItem: NoticeChangeEvent) {

    }
}
