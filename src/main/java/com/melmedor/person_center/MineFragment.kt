/*
 * Shows the user's profile header, notice badges and two menu lists, and keeps them in step with
 * login state. initView sets the insets, both RecyclerViews and throttled click handlers. initData
 * and pull-to-refresh call refreshHead, which asks the presenter for details, falls back to the
 * cached copy on error and passes the result to updateHeaderView. That method sets the avatar,
 * follow counts, role badges and the item list built from the user's roles. EventBus subscribers
 * for notices, token loss and login changes recompute badge counts and reset the header. Most page
 * opens go through openRNPage, which by default runs the open inside isLogin.
 */
package com.melmedor.person_center

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.drawee.view.SimpleDraweeView
import com.melmedor.R
import com.melmedor.person_center.mvp.IPersonCenterView
import com.melmedor.person_center.mvp.PersonPresenter
import com.melmedor.react.module.JpushNoticeModule
import com.valdaren.api.entity.PersonalInfoVO
import com.valdaren.api.entity.UserRole
import com.valdaren.discover.common.HOME_THIRD_LOGIN_WY_LOGIN
import com.valdaren.discover.ui.activity.WebLoadActivity
import com.valdaren.module_core.base.fragment.BaseFragment
import com.valdaren.module_core.common.extensions.Internals
import com.valdaren.module_core.common.extensions.gridLayoutManager
import com.valdaren.module_core.common.extensions.isLogin
import com.valdaren.module_core.rx.RxView
import com.valdaren.module_ui.EVENT_CODE
import com.valdaren.module_ui.LoginChangeEvent
import com.valdaren.module_ui.NoticeChangeEvent
import com.valdaren.module_ui.utils.GrowingIOUtil
import com.valdaren.module_ui.utils.LogUtil
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.utils.extensions.SCREEN_DPI
import com.valdaren.module_ui.utils.extensions.STATUS_BAR_HEIGHT
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.font_text.setTextAndWH
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader
import com.valdaren.module_ui.widget.rv_item_decoration.GridOffsetsItemDecoration
import com.valdaren.network.http.EventBusTokenLose
import io.reactivex.Observable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * Implements IPersonCenterView, so the PersonPresenter can call back into this fragment through
 * showResponse, updateHeaderView and openLogonPage; getThis hands this instance over as that view.
 */
class MineFragment : BaseFragment<IPersonCenterView, PersonPresenter>(), IPersonCenterView {

    override fun getLayoutRes(): Int {
        return R.layout.fragment_mine
    }

    /**
     * Each view is found lazily in mRootView on first access and then kept for the life of the
     * fragment instance, so none may be touched before the root view is inflated.
     */
    private val mTopbar by lazy { mRootView.findViewById<FrameLayout>(R.id.frame_layout_topbar) }
    private val mLlContent by lazy { mRootView.findViewById<LinearLayout>(R.id.mine_fragment_ll_content) }
    private val mNoLoginView: View by lazy { mRootView.findViewById<View>(R.id.ll_no_login) }
    private val mHasLoginView: View by lazy { mRootView.findViewById<View>(R.id.ll_has_login) }
    private val mRecyclerview by lazy { mRootView.findViewById<RecyclerView>(R.id.recyclerview) }
    private val mClRootCenter by lazy { mRootView.findViewById<ConstraintLayout>(R.id.cl_person_top_root) }
    private val mTvessageCount by lazy { mRootView.findViewById<TextView>(R.id.tv_message_count) }
    private val mSimpleDraweeView by lazy { mRootView.findViewById<SimpleDraweeView>(R.id.iv_persion_img) }
    private val mTvName by lazy { mRootView.findViewById<TextView>(R.id.tv_people_name) }
    private val mTvActionName by lazy { mRootView.findViewById<TextView>(R.id.tv_action_num) }
    private val mTVAppDemo by lazy { mRootView.findViewById<TextView>(R.id.tv_app_demo) }
    private val mTvMyServiceMessageCount by lazy { mRootView.findViewById<TextView>(R.id.mine_my_message_count_tv) }
    private val mSwipeRefreshLayout by lazy { mRootView.findViewById<SwipeRefreshLayout>(R.id.user_pull_to_refresh) }
    private val mRrolesLayout by lazy { mRootView.findViewById<LinearLayout>(R.id.ll_user_roles) }

    internal val mCenterTabLayout by lazy { mRootView.findViewById<LinearLayout>(R.id.ll_center_tab) }

    private val mRvMy: RecyclerView by lazy { mRootView.findViewById<RecyclerView>(R.id.mine_my_rv) }
    /**
     * These resolve through the fragment's view property, which is non-null only while the view
     * exists; a first access outside that window throws.
     */
    private val mTvYHJ: TextView by lazy { view!!.findViewById<TextView>(R.id.mine_my_tv_yhj) }
    private val mTvYHJIntro: TextView by lazy { view!!.findViewById<TextView>(R.id.mine_my_tv_yhj_intro) }
    private val mTvYYZL: TextView by lazy { view!!.findViewById<TextView>(R.id.mine_my_tv_yyzl) }
    private val mTvYYZLIntro: TextView by lazy { view!!.findViewById<TextView>(R.id.mine_my_tv_yyzl_intro) }
    private val mDraweeViewYYZL: SimpleDraweeView by lazy { view!!.findViewById<SimpleDraweeView>(R.id.mine_my_drawee_yyzl) }
    private val mDraweeViewYHJ: SimpleDraweeView by lazy { view!!.findViewById<SimpleDraweeView>(R.id.mine_my_drawee_yhj) }
    /**
     * Assigned in initMyRv; any read before initView has run throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var mMineMyAdapter: MineMyAdapter

    /**
     * 是否通过设置手动跳转到编辑资料页面，onSupportVisible初次会执行，要控制
     */
    internal var goToUserProfileEditPage = false

    /**
     * When true, initGuide returns at once and posts nothing.
     */
    var isInitGuide = false

    /**
     * Role keys that get a badge icon; setNameAndRoles skips any role with no entry here, so only
     * these three keys can ever show a badge.
     */
    private val roleImages = mutableMapOf(
            "healthManager" to R.mipmap.bq_jkgj
            , "lecture" to R.mipmap.bq_js
            , "nutritionist" to R.mipmap.bq_yys
    )

    /**
     * Nullable and created in initView; the safe calls in setItemList and
     * setNutritionistMesssageEvent do nothing until then.
     */
    private var mMineItemAdapte: MineItemAdapter? = null

    /**
     * Starts the header refresh, then replays the last notice event held by JpushNoticeModule so
     * the badges show counts before any new event arrives.
     */
    override fun initData() {
        refreshHead()
        val noticeChangeEvent = JpushNoticeModule.getNoticeChangeEvent()
        handleNoticeEvent(noticeChangeEvent)
    }

    /**
     * Runs only on screens below 240 dpi: the texts shrink to 13 and 11 sp and both icons become
     * 32 dp wide by 28 dp tall.
     */
    private fun initDpiView() {
        if (SCREEN_DPI() < 240) {
            mTvYHJ.textSize = 13F
            mTvYHJIntro.textSize = 11F
            mTvYYZL.textSize = 13F
            mTvYYZLIntro.textSize = 11F
            var params = mDraweeViewYYZL.layoutParams as ConstraintLayout.LayoutParams
            params.width = 32.dp2px()
            params.height = 28.dp2px()
            params = mDraweeViewYHJ.layoutParams as ConstraintLayout.LayoutParams
            params.width = 32.dp2px()
            params.height = 28.dp2px()
        }
    }

    override fun initView() {
        initDpiView()
        // The top bar takes the status bar height as top padding and grows by the same amount. For
        // example, with a 72 px status bar at density 3, the height is 144 + 72 = 216 px, so the
        // 48 dp bar content sits below the status bar.
        mTopbar.setPadding(
                16.dp2px(),
                STATUS_BAR_HEIGHT(),
                16.dp2px(),
                2.dp2px()
        )
        mTopbar.layoutParams = mTopbar.layoutParams.apply {
            height = 48.dp2px() + STATUS_BAR_HEIGHT()
        }
        // The content gets the same top inset so it starts below the status bar too.
        mLlContent.setPadding(0, STATUS_BAR_HEIGHT(), 0, 0)

        if ("dev" != "prod" &&
                "test" != "prod") {
            mTVAppDemo.visibility = View.GONE
        } else {
            mTVAppDemo.visibility = View.VISIBLE
            mTVAppDemo.setOnClickListener {
                openRNPage("DemoScreen", false)
            }

            mTVAppDemo.text = "Demo-prod"
        }


        // Vertical list of menu items; setItemList refills its adapter data each time the header
        // updates.
        mRecyclerview.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mMineItemAdapte = MineItemAdapter()
        mRecyclerview.adapter = mMineItemAdapte

        // Shows the cached details at once, so the header is not blank while refreshHead in
        // initData waits for the network.
        updateHeaderView(mPresenter.provideCachePersonalDetails())
        // The pull spinner starts at 60 dp; the end offset adds 100 raw pixels on top of 60 dp.
        mSwipeRefreshLayout.setProgressViewOffset(false, 60.dp2px(), 60.dp2px() + 100)

        initMyRv()
        onClickAction()

        mSwipeRefreshLayout.setOnRefreshListener {
            refreshHead()
        }
    }

    /**
     * Four-column grid filled with MineItemArray.
     */
    private fun initMyRv() {
        mRvMy.layoutManager = gridLayoutManager(4)
        mMineMyAdapter = MineMyAdapter()
        mRvMy.adapter = mMineMyAdapter

        // The decoration is added only when none is attached yet, so calling this again does not
        // stack the 10 dp vertical gaps.
        if (mRvMy.itemDecorationCount == 0) {
            val decoration = GridOffsetsItemDecoration(1)

            decoration.setVerticalItemOffsets(10.dp2px())
            decoration.setHorizontalItemOffsets(0)

            decoration.setOffsetEdge(false)
            decoration.setOffsetLast(false)
            mRvMy.addItemDecoration(decoration)
        }

        mMineMyAdapter.setNewData(MineItemArray)
    }

    private fun onClickAction() {
        // Both adapters get click handlers that hold a reference to this fragment.
        mMineMyAdapter.onItemClickListener = MineItemClickListener(this)
        mMineItemAdapte?.setOnItemClickListener(MineItemClickHandler(this))

        clicksThrottle(R.id.mine_my_view_start) {
            //可用优惠卷
            openRNPage("MyCouponPage")
        }

        clicksThrottle(R.id.mine_my_view_end) {
            openRNPage("MySchemeScreen")
        }

        // Tapping the header area is handled by MineFragmentUserProfileEditAction, which holds
        // this fragment.
        clicksThrottle(R.id.cl_person_top_root, MineFragmentUserProfileEditAction(this))

        clicksThrottle(R.id.tv_edit_config) {
            //资料编辑，设置
            goToUserProfileEditPage = true
            openRNPage("UserProfileEdit")
        }

        clicksThrottle(R.id.ll_setting, MineFragmentEmptyAction)

        clicksThrottle(R.id.cl_message) {
            // The notice center opens without a login check and receives a "from" string in its
            // argument bundle.
            openRNPage("AppNoticeCenter", true, Bundle().apply { putString("from", "我的") })
        }

        clicksThrottle(R.id.ll_my_report) {
            //我的报告
            openRNPage("MyReportsScreen")
            // The tracking event is sent after the page open is requested; a JSONException while
            // building the payload is only printed, so navigation is unaffected.
            try {
                val jsonObject = JSONObject()
                jsonObject.put("name", "我的报告")
                GrowingIOUtil.track("mine_navi", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }

        clicksThrottle(R.id.ll_member_of_family) {
            openRNPage("HealthDataScreen")
        }

        clicksThrottle(R.id.ll_my_course) {
            //我的课程
            openRNPage("NPMineClassesListScreen")
            try {
                val jsonObject = JSONObject()
                jsonObject.put("name", "我的课程")
                GrowingIOUtil.track("mine_navi", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }

        clicksThrottle(R.id.ll_my_order) {
            //我的订单
            openRNPage("OrderScreen")
        }

        clicksThrottle(R.id.ll_my_guahao, ThirdLoginAction(this))
    }

    /**
     * Generic presenter callback keyed by msg; only HOME_THIRD_LOGIN_WY_LOGIN is acted on, and
     * every other code is ignored.
     */
    override fun <K : Any?> showResponse(k: K, msg: Int) {
        when (msg) {
            // This message carries a URL string. Any other payload type, or a detached fragment
            // with no activity, does nothing.
            HOME_THIRD_LOGIN_WY_LOGIN -> {
                val url = k as? String ?: return
                this.activity?.apply {
                    // Starts WebLoadActivity with the received URL under the "url" extra.
                    Internals.internalStartActivity(this, WebLoadActivity::class.java, arrayOf("url" to url))
                }
            }

            else -> {
            }
        }
    }

    /**
     * Refreshes only when the edit page was opened through tv_edit_config and the user is still
     * logged in; the flag is cleared either way.
     */
    override fun onSupportVisible() {
        if (goToUserProfileEditPage && mPresenter.isLogin) {
            refreshHead()
        }
        goToUserProfileEditPage = false
    }

    /**
     * throttleFirst passes the first click and drops the rest for 800 ms. For example, clicks at
     * 0, 300 and 900 ms fire at 0 and 900 only. bindToLifecycle ties the subscription to the
     * fragment's lifecycle.
     */
    private fun clicksThrottle(@IdRes id: Int, call: () -> Unit) {
        val observable: Observable<Unit> = RxView.clicks(mRootView.findViewById<View>(id))
        observable.throttleFirst(800, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .subscribe(ClicksThrottleObserver(call))
    }

    /**
     * Public overload that passes an empty Bundle; the login check is on by default.
     */
    fun openRNPage(componentName: String, chackLogin: Boolean = true) {
        openRNPage(componentName, chackLogin, Bundle())
    }

    /**
     * With chackLogin set, the open runs only inside the isLogin block; otherwise RNUtil opens the
     * page straight away.
     */
    private fun openRNPage(componentName: String, chackLogin: Boolean = true, args: Bundle) {
        if (chackLogin) {
            isLogin {
                RNUtil.openRNPage(activity, componentName, args)
            }
        } else {
            RNUtil.openRNPage(activity, componentName, args)
        }
    }

    /**
     * The Disposable returned by subscribe is not kept, so this request is not tied to the
     * fragment's lifecycle.
     */
    @SuppressLint("CheckResult")
    private fun refreshHead() {
        // The spinner shows first. When logged out, the header is reset to its empty state and the
        // spinner stops without any network call.
        mSwipeRefreshLayout.isRefreshing = true
        if (!mPresenter.isLogin) {
            updateHeaderView(null)
            mSwipeRefreshLayout.isRefreshing = false
            return
        }
        // On success the fresh data is shown and then cached. On error the cached copy is shown
        // instead and the message is logged, so the spinner stops on both paths.
        mPresenter.providePersonalDetails()
                .subscribe(
                        { model ->
                            mSwipeRefreshLayout.isRefreshing = false
                            updateHeaderView(model.data)
                            mPresenter.cacheUserInfo(model.data)
                        },
                        { throwable ->
                            val cachePersonalDetails = mPresenter.provideCachePersonalDetails()
                            updateHeaderView(cachePersonalDetails)
                            mSwipeRefreshLayout.isRefreshing = false
                            LogUtil.e("个人中心数据异常", throwable?.message ?: "")
                        }
                )
    }

    /**
     * Roles go to the presenter first because setItemList reads them back through isUserRoles; the
     * login flag, not the argument, decides which header block is visible.
     */
    override fun updateHeaderView(personalInfoVO: PersonalInfoVO?) {
        mPresenter.setUserRoles(personalInfoVO?.roles)

        when (mPresenter.isLogin) {
            true -> {
                mNoLoginView.visibility = View.GONE
                mHasLoginView.visibility = View.VISIBLE
            }
            false -> {
                mNoLoginView.visibility = View.VISIBLE
                mHasLoginView.visibility = View.GONE
            }
        }

        // A null VO or a null userImg becomes an empty string, so the full placeholder avatar is
        // chosen for a logged-in user with no image.
        val userImg: String = personalInfoVO?.userImg ?: ""

        if (mPresenter.isLogin) {
            when (TextUtils.isEmpty(userImg)) {
                true -> mSimpleDraweeView.setActualImageResource(R.mipmap.head_login_full)
                false -> ImageLoader.loadImage(mSimpleDraweeView, userImg)
            }
        } else {
            mSimpleDraweeView.setActualImageResource(R.mipmap.head_login_empty)
        }

        // Missing counts print as 0; a null VO gives zero for both numbers.
        mTvActionName.text = "关注${personalInfoVO?.followNumer ?: 0} | 粉丝${personalInfoVO?.focusNumber ?: 0}"

        setNameAndRoles(personalInfoVO?.userName, personalInfoVO?.roles)
        setItemList(personalInfoVO)
    }

    /**
     * The items used here are shared objects whose fields are mutated on every call, so the values
     * carry over between calls. With the sitNutritionist role the list is sitNutritionistItem,
     * partinerItem, aboutUsItem and settingItem; without it, only the last three. nutritionistItem
     * and healthManagerItem get bgType and hint here but are not added to the list.
     */
    private fun setItemList(personalInfoVO: PersonalInfoVO?) {
        val list = mutableListOf<MineItem>()
        val healthManagerRole = personalInfoVO?.roles?.firstOrNull { it.role == "healthManager" }
        val sitNutritionistRole = personalInfoVO?.roles?.firstOrNull { it.role == "sitNutritionist" }

        // spaceHeight is set to 0 here and then raised to 12 dp below, because this item is the
        // last entry in list.
        if (sitNutritionistRole != null) {
            sitNutritionistItem.apply {
                spaceHeight = 0
                list.add(this)
            }
        }

        // nutritionistItem gets bgType 3 only when the user has neither the healthManager nor the
        // sitNutritionist role, and 0 otherwise; healthManagerItem gets 2 without the
        // sitNutritionist role and 1 with it.
        nutritionistItem.bgType = if (healthManagerRole == null && sitNutritionistRole == null) 3 else 0
        healthManagerItem.bgType = if (sitNutritionistRole == null) 2 else 1

        // Only the last role item gets a 12 dp gap below it, which separates it from the fixed
        // items that follow.
        list.lastOrNull()?.apply {
            spaceHeight = 12.dp2px()
        }

        if (list.isNotEmpty()) {
            val items = mutableListOf<MineItem>()
            nutritionistItem.apply {
                spaceHeight = 0
                hint = if (mPresenter.isUserRoles("nutritionist")) "" else "申请成为营养师"
            }
            items.addAll(list)
            items.add(partinerItem)
            aboutUsItem.apply {
                spaceHeight = 0
                hint = "v 5.3.8"
            }
            items.add(aboutUsItem)
            items.add(settingItem)

            // The adapter's own data list is cleared and refilled in place, then fully redrawn.
            mMineItemAdapte?.apply {
                this.data.clear()
                this.data.addAll(items)
                this.notifyDataSetChanged()
            }

        } else {
            val items = mutableListOf<MineItem>()
            items.add(partinerItem)
            aboutUsItem.apply {
                spaceHeight = 0
                hint = "v 5.3.8"
            }
            items.add(aboutUsItem)
            items.add(settingItem)

            mMineItemAdapte?.apply {
                this.data.clear()
                this.data.addAll(items)
                this.notifyDataSetChanged()
            }
        }

    }

    private fun testSetNameAndRoles(text: String, size: Int) {
        val lectureRole = UserRole().apply { role = "lecture" }
        val nutritionistRole = UserRole().apply { role = "nutritionist" }
        val healthManagerRole = UserRole().apply { role = "healthManager" }

        val roles = mutableListOf<UserRole>()

        if (size == 1) {
            roles.add(lectureRole)
        }

        if (size == 2) {
            roles.add(lectureRole)
            roles.add(nutritionistRole)
        }

        if (size == 3) {
            roles.add(lectureRole)
            roles.add(nutritionistRole)
            roles.add(healthManagerRole)
        }

        setNameAndRoles(text, roles)
    }

    /**
     * Badges follow a fixed order (lecture, nutritionist, healthManager) whatever the order of the
     * input list, and firstOrNull keeps a repeated role from adding a second badge.
     */
    private fun setNameAndRoles(userName: String?, userRole: List<UserRole>?) {
        mTvName.text = userName ?: ""

        val myRole = mutableListOf<UserRole>()


        userRole?.firstOrNull { it.role == "lecture" }?.apply {
            myRole.add(this)
        }

        userRole?.firstOrNull { it.role == "nutritionist" }?.apply {
            myRole.add(this)
        }

        userRole?.firstOrNull { it.role == "healthManager" }?.apply {
            myRole.add(this)
        }

        mRrolesLayout.run {
            // The badge row is hidden when no known role is present; old badges are removed before
            // new ones are added.
            visibility = if (myRole.isEmpty()) View.GONE else View.VISIBLE
            removeAllViews()

            myRole.forEachIndexed { index, userRole ->
                val iconRes = roleImages[userRole.role] ?: return@forEachIndexed
                val image = ImageView(this@MineFragment.context)
                val layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Each badge except the last gets a 5 dp right margin; with three roles the
                // margins are 5, 5 and 0 dp.
                layoutParams.rightMargin = if (index < myRole.size - 1) 5.dp2px() else 0
                image.layoutParams = layoutParams
                image.setImageResource(iconRes)
                this.addView(image)
            }
        }
    }

    override fun getThis(): IPersonCenterView = this

    /**
     * The clear flag alone decides visibility; an empty count string only blanks the text.
     */
    private fun setNoticeEvent(clear: Boolean, numString: String) {
        mTvessageCount.visibility = if (clear) View.GONE else View.VISIBLE
        if (TextUtils.isEmpty(numString)) {
            mTvessageCount.text = ""
        } else {
            mTvessageCount.setTextAndWH(numString, 16)
        }
    }


    /**
     * The empty-string defaults clear every count. A count is stored on an item only when the
     * presenter reports the matching role; otherwise it is blanked.
     */
    private fun setNutritionistMesssageEvent(nutritionistCount: String? = "", healthManagerCount: String? = "", myServiceCount: String? = "") {
        //营养师消息数字
        nutritionistItem.mssageCount = if (mPresenter.isUserRoles("nutritionist")) nutritionistCount else ""
        healthManagerItem.mssageCount = if (mPresenter.isUserRoles("healthManager")) healthManagerCount else ""
        initMyServiceMessageCount(myServiceCount)
        mMineItemAdapte?.notifyDataSetChanged()
    }


    /**
     * A null or empty count hides the badge; otherwise the badge shows the text.
     */
    private fun initMyServiceMessageCount(numString: String? = "") {
        if (TextUtils.isEmpty(numString)) {
            mTvMyServiceMessageCount.text = ""
            mTvMyServiceMessageCount.visibility = View.GONE
        } else {
            mTvMyServiceMessageCount.visibility = View.VISIBLE
            mTvMyServiceMessageCount.setTextAndWH(numString ?: "0", 16)
        }
    }


    override fun openLogonPage() {
        RNUtil.openRNModal(activity, "Login", null)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * On token loss the header is redrawn with no data and all service counts are cleared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tokenLose(event: EventBusTokenLose) {
        updateHeaderView(null)
        setNutritionistMesssageEvent()
    }

    /**
     * Caps the badge text. For example, 150 gives "99+", 7 gives "7", and 0 or a negative value
     * gives an empty string.
     */
    private fun formatMessageCount(count: Int): String {
        return when {
            count > 99 -> "99+"
            count > 0 -> count.toString()
            else -> ""
        }
    }

    /**
     * Null fields count as 0. For example, center 3 with customerToUser null gives 3, so the
     * message badge shows "3". The nutritionist sums go to nutritionistItem, the housekeeper count
     * to healthManagerItem, and the two to-user counts to the my-service badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleNoticeEvent(eventItem: NoticeChangeEvent) {
        val appMessage = (eventItem.center ?: 0) + (eventItem.customerToUser ?: 0)
        val clear = appMessage <= 0
        setNoticeEvent(clear, formatMessageCount(appMessage))

        //营养师消息
        val nutritionCount = (eventItem.userToDietitian ?: 0) + (eventItem.nutritionist ?: 0)
        val housekeeperCount = eventItem.userToHousekeeper ?: 0
        val sitCount = (eventItem.dietitianToUser ?: 0) + (eventItem.housekeeperToUser ?: 0)
        setNutritionistMesssageEvent(formatMessageCount(nutritionCount), formatMessageCount(housekeeperCount), formatMessageCount(sitCount))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(eventItem: LoginChangeEvent) {
        // A kick-out or logout clears the cached notice counts before the badges are cleared and
        // the event reaches the presenter.
        if (eventItem.code == EVENT_CODE.CODE_LOGIN_KICKOUT || eventItem.code == EVENT_CODE.CODE_LOGIN_OUT) {
            JpushNoticeModule.clearCache()
        }
        // Every login change clears the service counts, not only a kick-out or logout.
        setNutritionistMesssageEvent()
        mPresenter.handleEvent(eventItem)
    }

    /**
     * Posting to mCenterTabLayout makes MineGuideRunnable run after the view's pending layout
     * pass.
     */
    private fun initGuide() {
        if (isInitGuide) return
        mCenterTabLayout.post(MineGuideRunnable(this@MineFragment))
    }

    companion object {
        @JvmStatic
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }

}
