/*
 * Runs a course home screen made of five fixed sections: banner, categories, live, recommended
 * lecturers and courses. Each section is one slot in mDatas at a fixed index. loadData sends five
 * independent presenter requests. showResponse uses the reply code to choose the slot, fills it
 * and refreshes only that adapter position. Pull-to-refresh repeats every request, and login and
 * payment events fetch only the lecturer and course sections again.
 */
package com.valdaren.module_course.ui.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valdaren.database.DAOManager
import com.valdaren.module_core.base.fragment.BaseFragment
import com.valdaren.module_core.common.extensions.verticalLinearLayoutManager
import com.valdaren.module_core.model.EventItem
import com.valdaren.module_course.R
import com.valdaren.module_course.common.COURSE_BANNER_CODE
import com.valdaren.module_course.common.COURSE_HOME_CLASSIFY_CODE
import com.valdaren.module_course.common.COURSE_HOME_COURSE_INFOS_CODE
import com.valdaren.module_course.common.COURSE_HOME_LECTURER_INFOS_CODE
import com.valdaren.module_course.common.COURSE_HOME_LIVE_CODE
import com.valdaren.module_course.common.COURSE_PAY_RESULT_SUCCESS
import com.valdaren.module_course.common.COURSE_PAY_RESULT_TYPE
import com.valdaren.module_course.model.CourseClassifyEntityInfo
import com.valdaren.module_course.model.CourseClassifyInfo
import com.valdaren.module_course.model.CourseClassifyTitleEntity
import com.valdaren.module_course.model.ExpertCourseHomeInfo
import com.valdaren.module_course.model.HomeLiveEntity
import com.valdaren.module_course.model.LecturerEntity
import com.valdaren.module_course.model.LecturerInfo
import com.valdaren.module_course.presenter.CollegeHomePresenter
import com.valdaren.module_course.ui.adapter.ExpertCourseHomeAdapter
import com.valdaren.module_course.ui.views.ICollegeHomeView
import com.valdaren.module_ui.LoginChangeEvent
import com.valdaren.module_ui.model.CommonBannerInfo
import java.util.ArrayList
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 专家课堂
 */
class ExpertCourseFragment : BaseFragment<ICollegeHomeView, CollegeHomePresenter>(),
    ICollegeHomeView, BaseFragment.ViewProvider {

    /**
     * Set in initView. showResponse and showError read it, so any reply that arrives before
     * initView has run throws UninitializedPropertyAccessException.
     */
    lateinit var mSwipeRefresh: SwipeRefreshLayout
    lateinit var mRecyclerView: RecyclerView

    private lateinit var mAdapter: ExpertCourseHomeAdapter
    /**
     * Request parameter maps are kept and reused, so later requests send the same values again.
     */
    private val mParamsBanner = hashMapOf<String, Any>()
    private val mParamsClassify = hashMapOf<String, Any>()
    private val mParamsRecommond = hashMapOf<String, Any>()


    /**
     * The order here is fixed: showResponse writes to indexes 0 through 4, so reordering or
     * inserting entries would send each reply to the wrong section.
     */
    private val mDatas: MutableList<ExpertCourseHomeInfo> = mutableListOf(
        ExpertCourseHomeInfo("banner"),
        ExpertCourseHomeInfo("classify"),
        ExpertCourseHomeInfo("livestatus"),
        ExpertCourseHomeInfo("recommond"),
        ExpertCourseHomeInfo("course")
    )


    override fun getLayoutRes(): Int {
        return R.layout.fragment_expert_course
    }

    override fun initView() {
        mAdapter = ExpertCourseHomeAdapter(mPresenter)
        // If the fragment has no view yet, this cast of null throws instead of returning null.
        mSwipeRefresh = view?.findViewById<View>(R.id.swipeRefresh) as SwipeRefreshLayout
        mRecyclerView = view?.findViewById<View>(R.id.expert_course_rv) as RecyclerView
        mRecyclerView.layoutManager = verticalLinearLayoutManager()
        mRecyclerView.adapter = mAdapter
        mAdapter.setNewData(mDatas)
        // Runs after the adapter is attached and needs mRecyclerView to be assigned already.
        closeDefaultAnimator()
        mSwipeRefresh.setOnRefreshListener { onRefreshData() }

    }

    /**
     * With zero durations and change animations turned off, notifyItemChanged redraws a section in
     * place without a crossfade. The cast throws if the RecyclerView's animator is not a
     * SimpleItemAnimator.
     */
    fun closeDefaultAnimator() {
        mRecyclerView.itemAnimator?.addDuration = 0
        mRecyclerView.itemAnimator?.changeDuration = 0
        mRecyclerView.itemAnimator?.moveDuration = 0
        mRecyclerView.itemAnimator?.removeDuration = 0
        (mRecyclerView.getItemAnimator() as SimpleItemAnimator).setSupportsChangeAnimations(
            false
        )
    }

    override fun initData() {
        // pageNo is set only here and never changes, so every lecturer request asks for the first
        // page of 10.
        mParamsRecommond["pageNo"] = 1
        mParamsRecommond["pageSize"] = 10
    }

    private fun onRefreshData() {
        loadData()
    }

    /**
     * The replies can arrive in any order. Each one touches only its own slot, so the order does
     * not matter.
     */
    override fun loadData() {
        //BANNER位置3
        mParamsBanner["position"] = "3"
        mPresenter.getBannerInfos(mParamsBanner)
        //分类
        mParamsClassify["pageNo"] = 1
        // Asks for one page of up to 1000 categories. Only the first four are shown later.
        mParamsClassify["pageSize"] = 1000
        mPresenter.getCourseClassifyInfos(mParamsClassify)
        //直播
        mPresenter.getHomeLiveInfo()
        //推荐
        mPresenter.getLecturerInfos(mParamsRecommond)
        //课程
        mPresenter.getHomeCourseInfos()
    }

    override fun <K> showResponse(k: K, msg: Int) {
        // The first reply of the five stops the refresh spinner, even while the other requests are
        // still pending.
        if (mSwipeRefresh.isRefreshing) {
            mSwipeRefresh.isRefreshing = false
        }
        when (msg) {
            COURSE_BANNER_CODE -> {
                // Elements that are not CommonBannerInfo are dropped. If k is not an ArrayList,
                // the old banners stay, but position 0 is still refreshed.
                if (k is ArrayList<*>) {
                    var filter_b = k.filter { it is CommonBannerInfo }
                    var d = mutableListOf<CommonBannerInfo>()
                    for (ci in filter_b) {
                        d.add(ci as CommonBannerInfo)
                    }
                    // The banner list is refilled in place, while the other sections have their
                    // list replaced.
                    mDatas[0].bannerInfos.clear()
                    mDatas[0].bannerInfos.addAll(d)
                }
                mAdapter.notifyItemChanged(0)
            }
            COURSE_HOME_CLASSIFY_CODE -> {
                if (k is CourseClassifyEntityInfo) {
                    var d_temp = mutableListOf<CourseClassifyTitleEntity>()
                    var d = mutableListOf<CourseClassifyTitleEntity>()
                    d_temp.addAll(k.entities)
                    // Example: 6 categories become the first 4 plus the extra tile, so 5 in all. 3
                    // become 3 plus 1. 0 categories leave only the extra tile.
                    when {
                        d_temp.size > 4 -> d.addAll(d_temp.subList(0, 4))
                        d_temp.size in 1..4 -> d.addAll(d_temp)
                    }
                    val courseClassifyTitleEntity = CourseClassifyTitleEntity()
                    courseClassifyTitleEntity.categoryName = "更多分类"
                    courseClassifyTitleEntity.mipmapUrl = R.mipmap.kecheng_gengduo
                    courseClassifyTitleEntity.kid = 0
                    // The extra tile always goes last, with kid 0 and a local mipmap icon instead
                    // of a remote image.
                    d.add(courseClassifyTitleEntity)
                    mDatas[1].bannerClassifys = d
                    mAdapter.notifyItemChanged(1)
                }
            }
            COURSE_HOME_LIVE_CODE -> {
                if (k is ArrayList<*>) {
                    var filter_l = k.filter { it is HomeLiveEntity }
                    var d1 = mutableListOf<HomeLiveEntity>()
                    for (ci in filter_l) {
                        d1.add(ci as HomeLiveEntity)
                    }
                    mDatas[2].liveInfos = d1
                    mAdapter.notifyItemChanged(2)
                }
            }
            COURSE_HOME_LECTURER_INFOS_CODE -> {
                if (k is LecturerInfo) {
                    var d_temp = mutableListOf<LecturerEntity>()
                    // If entities is null, slot 3 keeps its old list but is still refreshed.
                    k.entities?.let {
                        var dao = DAOManager.getInstance()
                        // When a user is logged in, a lecturer whose userId equals that user's
                        // gets isHideFollow true and every other lecturer gets false. The flag is
                        // set on the received objects themselves. When nobody is logged in, the
                        // flags stay as the server sent them.
                        if (dao.getLoginServ().isLogin()) {
                            val loginUser = dao.getLoginServ().getLoginUserInfo()
                            it.forEach { user ->
                                user.isHideFollow = user.userId == loginUser.userId
                                d_temp.add(user)
                            }
                            mDatas[3].lecturerInfos = d_temp
                        } else {
                            mDatas[3].lecturerInfos = (k.entities)
                        }
                    }
                    mAdapter.notifyItemChanged(3)
                }
            }
            COURSE_HOME_COURSE_INFOS_CODE -> {
                if (k is CourseClassifyInfo) {
                    mDatas[4].courseList = k.entities
                    mAdapter.notifyItemChanged(4)
                }
            }
        }
    }

    /**
     * A failure only stops the spinner. Every section keeps the data it had, and the user sees no
     * message.
     */
    override fun showError(e: Throwable) {
        if (mSwipeRefresh.isRefreshing) {
            mSwipeRefresh.isRefreshing = false
        }

    }

    /**
     * EventBus delivers this on the main thread. Only this exact type and code match, and the
     * lecturer request runs again so that isHideFollow is recomputed for the new login state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(loginEvent: LoginChangeEvent) {
        if ("com.melmedor.login.change" == loginEvent.type && 1001 == loginEvent.code) {
            //刷新推荐数据以及课程
            mPresenter.getLecturerInfos(mParamsRecommond)
            mPresenter.getHomeCourseInfos()
        }
    }

    override fun handleEvent(eventItem: EventItem) {
        // A successful payment reloads only the course section.
        if (eventItem.receiveObj == COURSE_PAY_RESULT_TYPE && eventItem.msgType == COURSE_PAY_RESULT_SUCCESS) {
            mPresenter.getHomeCourseInfos()
        }
    }

    override fun adapter(): Array<BaseQuickAdapter<*, *>> {
        return arrayOf(mAdapter)
    }

    override fun refreshLayout(): SwipeRefreshLayout {
        return mSwipeRefresh
    }

    /**
     * Returns this fragment as the ICollegeHomeView.
     */
    override fun getThis(): ICollegeHomeView {
        return this
    }
}
