/*
 * Shows the signed-in user's header (nickname, role label, follow and fan counts, avatar) and a
 * set of entries, most of which open React Native pages through RNUtil. The preLogin field records
 * whether the header was last built for a signed-in user. loadData, onSupportVisible,
 * pull-to-refresh and login events each compare it with mPresenter.isLogin(), then either reset
 * the header to its logged-out look or call refreshHead, which fetches details through the
 * presenter. Every entry routed through openRNPage shows the login modal instead while nobody is
 * signed in.
 */
package com.melmedor.person_center

import android.support.v4.widget.SwipeRefreshLayout
import android.text.TextUtils
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE

import com.melmedor.R
import com.melmedor.person_center.entity.PersonEntity
import com.melmedor.person_center.mvp.IPersonCenterView
import com.melmedor.person_center.mvp.PersonPresenter
import com.valdaren.module_core.base.fragment.BaseFragment
import com.valdaren.module_core.common.extensions.Internals
import com.valdaren.module_core.common.extensions.STATUS_BAR_HEIGHT
import com.valdaren.module_core.common.extensions.dp2px
import com.valdaren.module_ui.EVENT_CODE
import com.valdaren.module_ui.LoginChangeEvent
import com.valdaren.module_ui.NoticeChangeEvent
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

import io.reactivex.functions.Consumer

import kotlin.jvm.JvmStatic

import kotlinx.android.synthetic.main.fragment_person_center.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PersonCenterFragment : BaseFragment<IPersonCenterView, PersonPresenter>(), IPersonCenterView, View.OnClickListener {
    override fun initData() {

    }

    /**
     * Set true once refreshHead sees a signed-in user, and false whenever the header is reset
     * after a logout or a failed fetch, so later checks can tell which way the login state
     * changed.
     */
    var preLogin = false

    override fun getThis(): IPersonCenterView {
        return this
    }

    override fun loadData() {
        refreshHead()
    }

    /**
     * Only fetches while signed in; when signed out it just clears preLogin and leaves the header
     * as it is, because resetting the view is done by the callers.
     */
    fun refreshHead() {
        if (!mPresenter.isLogin()) {
            preLogin = false
            return
        }

        preLogin = true
        getPersonalDetails()
    }

    /**
     * Acts on logout only while preLogin is true, and on login only while it is false.
     * Repeated events for an unchanged state are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(eventItem: LoginChangeEvent) {

        if (preLogin) {//已登陆状态下
            when (eventItem.code) {
                EVENT_CODE.CODE_LOGIN_OUT -> {
                    updateHeaderView(null)
                    preLogin = false
                }
            }
        } else {
            when (eventItem.code) {

                EVENT_CODE.CODE_LOGIN_SUCCESS -> {
                    refreshHead()
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleNoticeEvent(eventItem: NoticeChangeEvent) {
        // A notice event with clear set hides the unread-message dot; any other notice event shows
        // it.
        iv_msg_hint.visibility = if (eventItem.clear) View.GONE else View.VISIBLE
    }

    override fun initView() {
        // The toolbar is padded by the status bar height and made that much taller, so its
        // 48.dp2px() content area sits below the status bar; assigning layoutParams back makes the
        // view apply the new height.
        persion_toolbar.setPadding(0, STATUS_BAR_HEIGHT(), 0, 0)
        persion_toolbar.layoutParams.apply {
            height = (48.dp2px() + STATUS_BAR_HEIGHT())
            persion_toolbar.layoutParams = this
        }

        // the demo entry is only shown on the dev and test servers; this build uses prod
        if ("prod" == "dev" ||
                "prod" == "test") {
            tv_demo.visibility = View.VISIBLE
            tv_demo.setOnClickListener(this)
            tv_demo.text = "Demo-prod"
        } else {
            tv_demo.visibility = View.GONE
        }

        // Runs before any data arrives: a signed-out user gets the logged-out header, while for a
        // signed-in user this call changes nothing and the header waits for getPersonalDetails.
        updateHeaderView(null)
        // When signed out no request is made to end the spinner, so it is stopped here; when
        // signed in, the callbacks in getPersonalDetails stop it on success or error.
        user_pull_to_refresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                if (mPresenter.isLogin()) {
                    refreshHead()
                } else {
                    updateHeaderView(null)
                    preLogin = false
                    user_pull_to_refresh.isRefreshing = false
                }
            }
        })

        // The cast picks the fragment itself as the shared listener, so onClick tells all these
        // views apart by id.
        with(this as View.OnClickListener) {
            iv_msg_light.setOnClickListener(this)
            iv_setting.setOnClickListener(this)
            tv_persion_name.setOnClickListener(this)
            tv_persion_lable.setOnClickListener(this)
            tv_login_lable.setOnClickListener(this)
            ll_fans_group.setOnClickListener(this)
            ll_img_group.setOnClickListener(this)
            ll_my_report.setOnClickListener(this)
            ll_my_record.setOnClickListener(this)
            ll_my_course.setOnClickListener(this)
            ll_my_order.setOnClickListener(this)
            cl_my_focus.setOnClickListener(this)
            cl_my_collect.setOnClickListener(this)
            cl_my_wallet.setOnClickListener(this)
            cl_contact_service.setOnClickListener(this)
            cl_about_app.setOnClickListener(this)
            cl_nouns.setOnClickListener(this)
        }
        tv_app_version.text = "V1.0.0"
    }

    /**
     * Catches login changes made while the fragment was hidden: a logout since the last build
     * resets the header, a login since then triggers a fetch, and an unchanged state does nothing.
     */
    override fun onSupportVisible() {
        if (preLogin) {
            if (!mPresenter.isLogin()) {
                updateHeaderView(null)
                preLogin = false
            }
        } else {
            if (mPresenter.isLogin()) {
                refreshHead()
            }
        }

    }

    /**
     * The login check comes first, so a signed-out user gets the placeholder header whatever the
     * argument is; a null entity while signed in returns early and keeps the current header.
     */
    fun updateHeaderView(personEntity: PersonEntity?) {
        when {
            !mPresenter.isLogin() -> {
                tv_persion_name.text = "登录/注册"
                tv_login_lable.visibility = VISIBLE
                ll_fans_group.visibility = GONE
                tv_persion_lable.visibility = GONE
                iv_persion_img.setActualImageResource(R.mipmap.head_login_empty)
            }

            null == personEntity -> {
                return
            }

            else -> {
                initUi(personEntity)
            }
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_person_center
    }

    /**
     * Most ids go through openRNPage and so need a login; contact service and the demo entry open
     * without that check.
     */
    override fun onClick(v: View) {

        when (v.id) {
            com.bravavel.melmedor.R.id.iv_msg_light -> {
                openRNPage("AppNoticeCenter")
            }
            com.bravavel.melmedor.R.id.iv_setting -> {
                openRNPage("SettingScreen")
            }
            com.bravavel.melmedor.R.id.tv_login_lable, com.bravavel.melmedor.R.id.tv_persion_lable, com.bravavel.melmedor.R.id.tv_persion_name, com.bravavel.melmedor.R.id.ll_fans_group, com.bravavel.melmedor.R.id.ll_img_group -> {
                when (v.id) {
                    com.bravavel.melmedor.R.id.tv_login_lable, com.bravavel.melmedor.R.id.ll_fans_group, com.bravavel.melmedor.R.id.ll_img_group, com.bravavel.melmedor.R.id.tv_persion_lable, com.bravavel.melmedor.R.id.tv_persion_name -> {
                        openPersonalPage()
                    }
                }

            }

            com.bravavel.melmedor.R.id.ll_my_course -> {//我的课程
                openRNPage("NPMineClassesListScreen")
            }

            com.bravavel.melmedor.R.id.ll_my_order -> {//我的订单
                openRNPage("OrderScreen")
            }
            com.bravavel.melmedor.R.id.ll_my_record -> {//电子档案
                openRNPage("MemberFileScreen")
            }
            com.bravavel.melmedor.R.id.ll_my_report -> {//评估报告
                openRNPage("MyReportsScreen")
            }

            com.bravavel.melmedor.R.id.cl_my_collect -> {
                openRNPage("MyCollectionScreen")
            }
            com.bravavel.melmedor.R.id.cl_my_focus -> {
                openRNPage("NPMineCareListScreen")
            }
            com.bravavel.melmedor.R.id.cl_my_wallet -> {
                openRNPage("MineWallet")
            }
            com.bravavel.melmedor.R.id.cl_about_app -> {
                openRNPage("NPNutritionAbout")
            }
            com.bravavel.melmedor.R.id.cl_nouns -> {
                openRNPage("NounSexplanationScreen")
            }
            com.bravavel.melmedor.R.id.cl_contact_service -> {
                // Starts the activity only while the fragment is attached, since activity is null
                // otherwise.
                activity?.let {
                    Internals.internalStartActivity(it, CustomerServiceHomeActivity::class.java, arrayOf())
                }
            }

            com.bravavel.melmedor.R.id.tv_demo -> {
                RNUtil.openRNPage(activity, "DemoScreen")
            }
        }
    }

    /**
     * Guards getPersonalDetails so that a refresh arriving while a request is in flight is dropped
     * instead of sent twice.
     */
    var loading = false
    fun openPersonalPage() {//个人主页
        openRNPage("MasterMainPage")
    }

    private fun openLoginPage() {
        RNUtil.openRNModal(activity, "Login", null)
    }

    /**
     * A signed-out user gets the Login modal in place of the requested component, and this code
     * does not open that component after the login.
     */
    private fun openRNPage(componentName: String) {
        if (!mPresenter.isLogin()) {
            openLoginPage()
            return
        }

        RNUtil.openRNPage(activity, componentName)
    }

    /**
     * Both callbacks clear loading and stop the spinner. A success with a null body or null data
     * leaves the header untouched. An error resets the header and clears preLogin, so the next
     * onSupportVisible or login event fetches again.
     */
    private fun getPersonalDetails() {
        if (!mPresenter.isLogin()) {
            openLoginPage()
            user_pull_to_refresh.isRefreshing = false
            return
        }

        if (loading) return
        loading = true
        mPresenter.getPersonalDetails().subscribe(Consumer {
            loading = false
            it?.data?.let { date ->
                updateHeaderView(date)
            }
            user_pull_to_refresh.isRefreshing = false
        }, Consumer {
            loading = false
            updateHeaderView(null)
            preLogin = false
            user_pull_to_refresh.isRefreshing = false
        })
    }

    /**
     * Returns the roleTitle of the first map whose "role" equals "lecture", or null for an empty
     * list or no match; Kotlin's nullable equals gives false for maps without a "role" key.
     * Example: [{role=student}, {role=lecture, roleTitle=T}] returns T, and a lecture map without
     * roleTitle returns null.
     */
    fun checkLectureRole(roles: List<Map<String, String>>): String? {
        roles.forEach {
            if (it["role"].equals("lecture")) {
                return it["roleTitle"]
            }
        }
        return null
    }

    /**
     * The role label shows only when checkLectureRole finds a title; a null roles list or no
     * lecture role hides it. An empty userImg falls back to the head_login_full resource;
     * otherwise ImageLoader loads p.userImg into the avatar.
     */
    private fun initUi(personEntity: PersonEntity?) {
        personEntity?.let { p ->
            tv_persion_name.text = p.userNickName
            p.roles?.let { role ->
                val info = checkLectureRole(role)
                info?.let {
                    tv_persion_lable.text = info
                    tv_persion_lable.visibility = VISIBLE
                } ?: let {
                    tv_persion_lable.visibility = GONE
                }

            } ?: let {
                tv_persion_lable.visibility = GONE
            }
            tv_login_lable.visibility = GONE
            ll_fans_group.visibility = VISIBLE
            tv_focus_num.text = p.followNumer.toString()
            tv_fans_num.text = p.focusNumber.toString()
            if (TextUtils.isEmpty(p.userImg)) {
                iv_persion_img.setActualImageResource(R.mipmap.head_login_full)
            } else {
                ImageLoader.loadImage(iv_persion_img, p.userImg)
            }
        }

    }

    companion object {
        /**
         * Creates the fragment with no arguments; all later state comes from the presenter and
         * events.
         */
        @JvmStatic
        fun newInstance(): PersonCenterFragment {
            return PersonCenterFragment()
        }
    }
}
