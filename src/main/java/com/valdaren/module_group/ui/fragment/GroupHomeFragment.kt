/*
 * Hosts a two-tab community home screen, with a focus feed at index 0 and a recommendation feed at
 * index 1, plus a search bar, a message badge and a publish button. initData fills the parallel
 * fragment and title lists, and initView builds the pager, the tab indicator and the click
 * listeners from them. Page selection and EventBus login events share mIsClickFocus. If the first
 * tab is turned away by the login check, the flag is set, and a later login success reads it to
 * return to that tab. Notice events update the unread badge.
 */
package com.valdaren.module_group.ui.fragment

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.valdaren.module_core.base.fragment.BaseFragment
import com.valdaren.module_core.common.extensions.Internals
import com.valdaren.module_core.common.extensions.isLogin
import com.valdaren.module_core.common.extensions.startSearchPage
import com.valdaren.module_group.R
import com.valdaren.module_group.presenter.GroupHomePresenter
import com.valdaren.module_group.ui.activity.PublishTrendsActivity
import com.valdaren.module_group.ui.adapter.CommonFragmentAdapter
import com.valdaren.module_group.ui.adapter.GroupNavigationAdapter
import com.valdaren.module_group.ui.views.IGroupHomeView
import com.valdaren.module_group.widget.ChooseGroupDialog
import com.valdaren.module_ui.EVENT_CODE
import com.valdaren.module_ui.EVENT_TYPE
import com.valdaren.module_ui.LoginChangeEvent
import com.valdaren.module_ui.NoticeChangeEvent
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.utils.extensions.STATUS_BAR_HEIGHT
import com.valdaren.module_ui.widget.font_text.setTextAndWH
import com.valdaren.module_ui.widget.magic_indicator.MagicIndicator
import com.valdaren.module_ui.widget.magic_indicator.ViewPagerHelper
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.CommonNavigator

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GroupHomeFragment : BaseFragment<IGroupHomeView, GroupHomePresenter>(), IGroupHomeView {

    private lateinit var mToolbarHint: TextView
    private lateinit var mIndicator: MagicIndicator
    private lateinit var mBtn: TextView
    private lateinit var mVp: ViewPager
    /**
     * Index-aligned with mFragments: title i labels page i, and handleEvent relies on index 0
     * holding the focus fragment.
     */
    private var mTitles = ArrayList<String>()
    private var mFragments = ArrayList<Fragment>()

    private var mChooseGroupDialog: ChooseGroupDialog? = null
    private var mJoinedGroupParams = HashMap<String, Any>()
    private var mIsJoninedGroupsLoaded = true
    /**
     * Set to true only when the focus tab was turned away and the Login modal opened. handleEvent
     * clears it after a login success.
     */
    var mIsClickFocus = false

    override fun getThis(): IGroupHomeView {
        return this
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_group_home
    }

    /**
     * Both lists must be filled before initView, which builds the pager adapter and sets the
     * offscreen limit from them.
     */
    override fun initData() {
        mFragments.add(CommunityFocusFragment())
        mFragments.add(CommunityRecommendFragment())

        mTitles.add("关注")
        mTitles.add("推荐")
    }

    override fun initView() {
        // Top padding equal to the status bar height keeps the toolbar from sitting under the
        // status bar.
        mRootView.setPadding(0, STATUS_BAR_HEIGHT(), 0, 0)
        (view?.findViewById<LinearLayout>(R.id.ll_home_search_bar) as LinearLayout).setOnClickListener {
            startSearchPage(this, "community")
        }
        mToolbarHint = view?.findViewById<TextView>(R.id.tv_toolbar_hint) as TextView
        mIndicator = view?.findViewById<MagicIndicator>(R.id.group_home_indicator) as MagicIndicator
        mBtn = view?.findViewById<TextView>(R.id.group_home_btn) as TextView
        mVp = view?.findViewById<ViewPager>(R.id.group_home_vp) as ViewPager
        // Shared by the message area and the badge, so tapping either one opens the
        // AppNoticeCenter page behind the same login check.
        var listener = View.OnClickListener {
            isLogin(this@GroupHomeFragment) {
                RNUtil.openRNPage(mContext,"AppNoticeCenter")
            }
        }
        (view?.findViewById<View>(R.id.ll_message_group) as View).setOnClickListener(listener)
        (view?.findViewById<TextView>(R.id.tv_home_message_num) as TextView).setOnClickListener(listener)
        // handleNoticeEvent writes to this lateinit view, so it must be assigned before any notice
        // event arrives.
        mViewMsgNum = view?.findViewById<TextView>(R.id.tv_home_message_num) as TextView
        mToolbarHint.text = "搜索话题和帖子"

        mVp.adapter = CommonFragmentAdapter(mFragments, mTitles, childFragmentManager)
        val commonNavigator = CommonNavigator(mContext)
        commonNavigator.scrollPivotX = 0.5f
        // Tapping a tab in the navigator switches the pager to the same index.
        commonNavigator.adapter = GroupNavigationAdapter(mVp, mTitles) { i -> mVp.currentItem = i }
        mIndicator.setBackgroundColor(Color.WHITE)
        mIndicator.setNavigator(commonNavigator)
        // Keeps the indicator in step with swipes, while the navigator callback above covers taps.
        ViewPagerHelper.bind(mIndicator, mVp)
        mVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // Only the focus page is gated. On the isLogin fallback branch the Login modal
                // opens and the pager returns to page 1.
                if (position == 0) {
                    isLogin(
                            {
                                mIsClickFocus = false
                            },
                            {
                                //TODO 这里区分一下是否真的退出了登录
                                RNUtil.openRNModal(context, "Login", null)
                                mIsClickFocus = true
                                mVp.currentItem = 1
                            }
                    )
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // With two pages the limit is 2, so neither feed fragment is torn down when switching
        // tabs.
        mVp.offscreenPageLimit = mFragments.size
        // Starting on the recommendation page means the focus-page login check does not run when
        // the screen first opens.
        mVp.currentItem = 1

        mBtn.setOnClickListener {
            isLogin(this@GroupHomeFragment) {
                activity?.let {
                    Internals.internalStartActivity(it, PublishTrendsActivity::class.java, arrayOf())
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(loginEvent: LoginChangeEvent) {
        // On login success, the pager jumps to page 0 only if mIsClickFocus was set, while the
        // focus feed is refreshed in either case. The safe cast skips the refresh if index 0 holds
        // a different fragment.
        if (EVENT_TYPE.TYPE_LOGIN_CHAGE == loginEvent?.type) {
            if (loginEvent.code == EVENT_CODE.CODE_LOGIN_SUCCESS) {
                isLogin(this@GroupHomeFragment) {
                    if (mIsClickFocus) {
                        mIsClickFocus = false
                        mVp.currentItem = 0
                    }
                    (mFragments[0] as? CommunityFocusFragment)?.onRefreshData()
                }
            } else if (loginEvent.code == EVENT_CODE.CODE_LOGIN_OUT) {
                // Logging out moves the pager back to the page that needs no login.
                mVp.currentItem = 1
            }
        }
    }


    private lateinit var mViewMsgNum: TextView
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleNoticeEvent(eventItem: NoticeChangeEvent) {
        // A null event counts as 0. The badge shows 150 as "99+" and 5 as "5", and a count of 0 is
        // hidden with its text set to "0".
        val num = eventItem?.center ?: 0
        mViewMsgNum.visibility = if (num > 0) View.VISIBLE else View.GONE
        mViewMsgNum.setTextAndWH(when {
            num > 99 -> "99+"
            num <= 0 -> "0"
            else -> num.toString()
        },16)

    }
}
