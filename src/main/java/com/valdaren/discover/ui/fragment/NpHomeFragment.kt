/*
 * Builds a scrolling home screen from six fixed sections: header tabs with banners, news, courses,
 * ingredients, cooking and questionnaire. Each section is one NpHomeInfo in mDatasList at a fixed
 * index. initView wires the search and message buttons, pull-to-refresh and a scroll-driven title,
 * and hands mDatasList to NpHomeAdapter. initData sends six presenter requests, each tagged with
 * its own code. showResponse matches the code, fills the matching NpHomeInfo in place and redraws
 * only that row. The lateinit views and adapter must be set in initView before showResponse,
 * showError or handleNoticeEvent run.
 */
package com.valdaren.discover.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.valdaren.discover.R
import com.valdaren.discover.common.NP_HOME_BANNER_CODE
import com.valdaren.discover.common.NP_HOME_COOKING_CODE
import com.valdaren.discover.common.NP_HOME_COURSE_CODE
import com.valdaren.discover.common.NP_HOME_INGREDIENT_CODE
import com.valdaren.discover.common.NP_HOME_NEWS_CODE
import com.valdaren.discover.common.NP_HOME_QUESTIONNAIRE_CODE
import com.valdaren.discover.model.CookingInfo
import com.valdaren.discover.model.NewsModel
import com.valdaren.discover.model.NpHomeCourseInfo
import com.valdaren.discover.model.NpHomeFoodsInfo
import com.valdaren.discover.model.NpHomeInfo
import com.valdaren.discover.model.NpHomeNutritionInfo
import com.valdaren.discover.presenter.NpHomePresenter
import com.valdaren.discover.ui.adapter.homeadapter.NpHomeAdapter
import com.valdaren.discover.ui.views.INpHomeView
import com.valdaren.module_core.base.fragment.BaseFragment
import com.valdaren.module_core.common.extensions.STATUS_BAR_HEIGHT
import com.valdaren.module_core.common.extensions.dp2px
import com.valdaren.module_core.common.extensions.isLogin
import com.valdaren.module_core.model.NpHomeWrapEntity
import com.valdaren.module_course.model.CourseClassifyBody
import com.valdaren.module_course.model.CourseClassifyInfo
import com.valdaren.module_ui.NoticeChangeEvent
import com.valdaren.module_ui.model.CommonBannerInfo
import com.valdaren.module_ui.utils.RNUtil

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Through ViewProvider, this fragment hands BaseFragment its single adapter and its
 * SwipeRefreshLayout.
 */
class NpHomeFragment : BaseFragment<INpHomeView, NpHomePresenter>(), INpHomeView, BaseFragment.ViewProvider {

    private lateinit var mAdapter: NpHomeAdapter
    private lateinit var mRv: RecyclerView
    private lateinit var mSwipeRefresh: SwipeRefreshLayout
    private lateinit var mViewMsgHint: View

    /**
     * These strings tag each NpHomeInfo in mDatasList by section.
     */
    val HEADER_TYPE = "header"
    val HEALTH_INFO_TYPE = "health_info"
    val COURSE_TYPE = "expert_course"
    val INGREDIENT_TYPE = "ingredient"
    val COOKING_TYPE = "cooking"
    val QUESTIONNAIRE_TYPE = "questionnaire"
    /**
     * The request maps are reused across refreshes, and initData writes the same keys into them
     * each time.
     */
    private val mParamsBanner = HashMap<String, Any>()
    private val mParamsIngredient = HashMap<String, Any>()
    private val mParamsCooking = HashMap<String, Any>()


    /**
     * Each header tab has a title, a fragmentTag and an icon. The tags are consecutive values
     * starting at 65536.
     */
    private val mHeaderList = mutableListOf(
            NpHomeWrapEntity("健康百科", fragmentTag = 65536, headerImg = R.mipmap.icon_jiankangbaike),
            NpHomeWrapEntity("营养学院", fragmentTag = 65537, headerImg = R.mipmap.icon_yingyangxueyuan),
            NpHomeWrapEntity("食材营养", fragmentTag = 65538, headerImg = R.mipmap.icon_shicaiyingyang),
            NpHomeWrapEntity("科学烹饪", fragmentTag = 65539, headerImg = R.mipmap.icon_kexuepengren),
            NpHomeWrapEntity("三减三健", fragmentTag = 65540, headerImg = R.mipmap.icon_sanjiansanjian))
    /**
     * showResponse uses the hard-coded indexes 0 to 5 to reach these entries. Reordering or
     * inserting a section here would send responses into the wrong rows.
     */
    private val mDatasList = mutableListOf(
            NpHomeInfo(HEADER_TYPE, tabList = mHeaderList),
            NpHomeInfo(HEALTH_INFO_TYPE),
            NpHomeInfo(COURSE_TYPE),
            NpHomeInfo(INGREDIENT_TYPE),
            NpHomeInfo(COOKING_TYPE),
            NpHomeInfo(QUESTIONNAIRE_TYPE))


    override fun getLayoutRes(): Int = R.layout.fragment_np_home


    override fun initView() {
        // The top padding equals the status bar height, so the toolbar and list start below the
        // status bar.
        mRootView.setPadding(0, STATUS_BAR_HEIGHT(), 0, 0)
        (view?.findViewById<View>(R.id.np_home_search) as ImageView).setOnClickListener {
            RNUtil.openRNPage(activity, "Search", Bundle().apply { putInt("tabindex", 0) })
        }
        (view?.findViewById<View>(R.id.np_home_message) as View).setOnClickListener {
            // The notice-center launch is passed as a lambda to isLogin instead of being opened
            // directly.
            isLogin({ RNUtil.openRNPage(mContext, "AppNoticeCenter") })
        }
        mViewMsgHint = view?.findViewById<View>(R.id.np_home_msg_hint) as View
        mSwipeRefresh = view?.findViewById<View>(R.id.swipeRefresh) as SwipeRefreshLayout
        mRv = view?.findViewById<View>(R.id.np_home_rv) as RecyclerView
        mSwipeRefresh.setOnRefreshListener {
            onRefreshData()
        }
        // The indicator starts off, and a pull or a response toggles it later.
        mSwipeRefresh.isRefreshing = false

        mAdapter = NpHomeAdapter(mPresenter)
        mRv.layoutManager = LinearLayoutManager(mContext)
        mRv.adapter = mAdapter
        // The adapter gets the same list that showResponse later changes. Updates reach the screen
        // only through the notifyItemChanged calls.
        mAdapter.setNewData(mDatasList)

        mRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // y adds up the vertical scroll offset and goes down again when the user scrolls back.
            // Example: if dp2px(50) returns 150, a dy of 100 then 80 gives y=180 and sets the
            // title, and a later dy of -60 gives 120 and clears it.
            private var y: Int = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                y += dy
                if (y <= dp2px(50)) {
                    // setTitle runs on every scroll callback, even when the title does not change.
                    setTitle("")
                } else {
                    setTitle("营养计划")
                }
            }
        })
    }

    /**
     * Builds a request for the first page of 16 courses, with category, courseType and payFlag all
     * set to 0.
     */
    private fun getCourseBody(): CourseClassifyBody {
        return CourseClassifyBody().also {
            it.category = 0
            it.courseType = 0
            it.pageNo = 1
            it.pageSize = 16
            it.payFlag = 0
        }
    }

    /**
     * A pull-to-refresh re-sends all six section requests.
     */
    private fun onRefreshData() {
        initData()
    }

    override fun loadData() {
    }

    override fun initData() {
        mParamsBanner["position"] = "7"
        mPresenter.getBannerInfos(mParamsBanner, NP_HOME_BANNER_CODE)
        // The news request asks for the first page with 3 items.
        mPresenter.getNewsList(hashMapOf("pageNo" to 1, "pageSize" to 3), NP_HOME_NEWS_CODE)
        mPresenter.getCourseInfos(NP_HOME_COURSE_CODE)
        mParamsIngredient["pageNo"] = 1
        mParamsIngredient["pageSize"] = 4
        mPresenter.getNpHomeIngredientInfos(mParamsIngredient, NP_HOME_INGREDIENT_CODE)
        mParamsCooking["pageNo"] = 1
        mParamsCooking["pageSize"] = 4
        mPresenter.getCookingList(mParamsCooking, NP_HOME_COOKING_CODE)
        mPresenter.getNpHomeNutritionInfos(NP_HOME_QUESTIONNAIRE_CODE)
    }

    override fun getThis(): INpHomeView {
        return this
    }

    override fun adapter(): Array<out BaseQuickAdapter<*, *>> {
        return arrayOf<BaseQuickAdapter<*, *>>(mAdapter)
    }

    override fun refreshLayout(): SwipeRefreshLayout {
        return mSwipeRefresh
    }

    /**
     * The generic k is checked against the type each code expects. A payload of the wrong type is
     * ignored, and so is an unknown code. Any response stops the refresh spinner, even if other
     * sections are still loading.
     */
    override fun <K> showResponse(k: K, msg: Int) {
        if (mSwipeRefresh.isRefreshing) mSwipeRefresh.isRefreshing = false
        when (msg) {
            NP_HOME_BANNER_CODE -> {
                // Only CommonBannerInfo elements are kept. An empty list clears the banners that
                // were shown before.
                if (k is ArrayList<*>) {
                    val banners = arrayListOf<CommonBannerInfo>()
                    k.forEach {
                        if (it is CommonBannerInfo) {
                            banners.add(it)
                        }
                    }
                    // bannerInfos is changed in place, not replaced.
                    mDatasList[0].bannerInfos.clear()
                    mDatasList[0].bannerInfos.addAll(banners)
                    mAdapter.notifyItemChanged(0)
                }
            }
            NP_HOME_NEWS_CODE -> {
                if (k is NewsModel) {
                    mDatasList[1].newsEntityList = k.entities
                    mAdapter.notifyItemChanged(1)
                }
            }
            NP_HOME_COURSE_CODE -> {
                if (k is CourseClassifyInfo) {
                    val entities = k.entities
                    val courseList = arrayListOf<NpHomeCourseInfo>()
                    // group courses into pages of four
                    for (i in 0 until entities.size / 4) {
                        courseList.add(NpHomeCourseInfo().also {
                            // subList returns a view that is backed by entities, not a copy.
                            it.courseList = entities.subList(i * 4, i * 4 + 4)
                        })
                    }
                    mDatasList[2].courseInfoList = courseList
                    mAdapter.notifyItemChanged(2)
                }
            }
            NP_HOME_INGREDIENT_CODE -> {
                if (k is NpHomeFoodsInfo) {
                    val entities = k.entities
                    // Only the first four ingredients are shown. With 6 entities, items 0-3 are
                    // kept. With 3 entities, all 3 are kept.
                    val datas = if (entities.size > 4) entities.subList(0, 4) else entities
                    mDatasList[3].ingredientList = datas
                    mAdapter.notifyItemChanged(3)
                }
            }

            NP_HOME_COOKING_CODE -> {
                if (k is CookingInfo) {
                    val entities = k.entities
                    // Cooking entries are not capped here. The size limit comes only from the
                    // pageSize of 4 in the request.
                    mDatasList[4].cookingList = entities
                    mAdapter.notifyItemChanged(4)
                }
            }
            NP_HOME_QUESTIONNAIRE_CODE -> {
                // Elements that are not NpHomeNutritionInfo are dropped, the same way as for the
                // banners.
                if (k is ArrayList<*>) {
                    val datas = ArrayList<NpHomeNutritionInfo>()
                    k.forEach {
                        if (it is NpHomeNutritionInfo) {
                            datas.add(it)
                        }
                    }
                    mDatasList[5].questionNaireList = datas
                    mAdapter.notifyItemChanged(5)
                }
            }


        }
    }

    /**
     * On an error only the spinner stops. Every section keeps the data it showed before.
     */
    override fun showError(e: Throwable) {
        if (mSwipeRefresh.isRefreshing) mSwipeRefresh.isRefreshing = false
    }

    /**
     * The handler runs on the main thread because it changes view visibility. An event with clear
     * set hides the unread-message dot, and any other event shows it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleNoticeEvent(eventItem: NoticeChangeEvent) {
        mViewMsgHint.visibility = if (eventItem.clear) View.GONE else View.VISIBLE
    }

}
