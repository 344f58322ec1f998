/*
 * Shows a course's chapters and sections in a RecyclerView and decides what a tap on a section
 * does. updateMultis must be called with a CourseInfo before any tap, since it sets mCourseInfo,
 * fills mMultis and mDatas, and creates the adapter. A tap maps the adapter position back into
 * mDatas through getOutPosition, reports the tap to analytics and the presenter, then either opens
 * the video or audio player or shows a purchase dialog. mIsBuyLogin links that dialog to a later
 * login event, which triggers a course detail refresh through EB.
 */
package com.valdaren.module_course.ui.fragment.course

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.valdaren.module_core.base.fragment.BaseFragment
import com.valdaren.module_core.common.EB
import com.valdaren.module_core.common.extensions.Internals
import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_core.common.extensions.isLogin
import com.valdaren.module_core.common.extensions.verticalLinearLayoutManager
import com.valdaren.module_course.R
import com.valdaren.module_course.common.COURSE_DETAIL_REFRESH_SUCCESS
import com.valdaren.module_course.common.COURSE_PLAYER_TYPE
import com.valdaren.module_course.common.startPayOrder
import com.valdaren.module_course.model.ChapterCourseInfo
import com.valdaren.module_course.model.CourseInfo
import com.valdaren.module_course.model.SectionInfo
import com.valdaren.module_course.model.StatisticBody
import com.valdaren.module_course.presenter.CoursePlayerPresenter
import com.valdaren.module_course.ui.activity.AudioCourseActivity
import com.valdaren.module_course.ui.activity.VideoCourseActivity
import com.valdaren.module_course.ui.adapter.CoursePlayerAdapter
import com.valdaren.module_course.ui.views.ICoursePlayerView
import com.valdaren.module_ui.LoginChangeEvent
import com.valdaren.module_ui.utils.GrowingIOUtil
import com.valdaren.module_ui.widget.common_dialog.CommonDialog
import com.valdaren.module_ui.widget.rv_item_decoration.HorizontalItemDecoration

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * 课程详情列表
 */
class CourseListFragment : BaseFragment<ICoursePlayerView, CoursePlayerPresenter>(), ICoursePlayerView {
    //课程详情信息
    lateinit var mCourseInfo: CourseInfo
    /**
     * Items handed to the adapter: chapter headers, or bare sections when the first entity has no
     * title.
     */
    private val mMultis = ArrayList<MultiItemEntity>()
    /**
     * Copy taken after expandAll; it is not touched when chapters collapse, so its indexes are the
     * positions passed to the player activities.
     */
    private val mDatas = ArrayList<MultiItemEntity>()
    lateinit var mCourseRv: RecyclerView

    lateinit var mAdapter: CoursePlayerAdapter

    /**
     * True from the moment a purchase dialog is confirmed until the login callback runs or
     * handleEvent sees a successful login.
     */
    private var mIsBuyLogin = false

    override fun getLayoutRes(): Int {
        return R.layout.fragment_course_list
    }

    override fun initView() {
        // The cast throws if the view is not yet created or the id is missing.
        mCourseRv = view?.findViewById<RecyclerView>(R.id.course_detail_rv) as RecyclerView
        mCourseRv.layoutManager = verticalLinearLayoutManager()
        mCourseRv.addItemDecoration(HorizontalItemDecoration.Builder(activity)
                .color(findColor(R.color.COLOR_E4E4E4)).size(1).build())
    }

    /**
     * 此处说明，相关的数值，是用来展示并且定位，所以显示被点击的位置与真实点击的位置是不一样的
     */
    private fun initAdapter() {
        // A new adapter is built on every updateMultis call, so it carries the current buyFlag.
        mAdapter = CoursePlayerAdapter(mCourseInfo.buyFlag)
        mCourseRv.adapter = mAdapter
        // The adapter position counts only visible rows, so it is first translated to an index in
        // the fully expanded mDatas.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val i = getOutPosition(position)
            // Taps on chapter headers, and unmatched positions where getOutPosition gives -1,
            // yield null here and end the handler.
            val info: SectionInfo = mDatas.getOrNull(i) as? SectionInfo ?: return@setOnItemClickListener
            var jsonObject = JSONObject()
            jsonObject.put("course_name",mCourseInfo.theme?:"")
            jsonObject.put("join_number",mCourseInfo.joinCount.toString())
            jsonObject.put("part_name",info.title?:"")
            jsonObject.put("master_name",mCourseInfo.user?.userName)
            GrowingIOUtil.track("course_subchapter_view", jsonObject)
            // The learning statistic is sent for every section tap, before any price or purchase
            // check.
            val statisticBody = StatisticBody()
            statisticBody.chapterKid = info.kid
            statisticBody.courseId = mCourseInfo.kid
            statisticBody.lecturerId = mCourseInfo.lecturer
            mPresenter.learnStatistic(statisticBody)


            if (mDatas[i] is SectionInfo) {
                // Playback is allowed when the course is bought, or when it has a price above zero
                // and the section's freeFlag is null or nonzero; for example, a paid, unbought
                // course with freeFlag 0 shows the purchase dialog. An unbought course with price
                // 0 or no product info always gets the dialog.
                if ((mCourseInfo.productInfo?.salePrice ?: 0.0) > 0 || mCourseInfo.buyFlag) {
                    //如果免费
                    if (null == info.freeFlag || 0 != info.freeFlag!!.toInt() || mCourseInfo.buyFlag) {
                        // Only types 1 and 2 open a player; any other courseType makes the tap do
                        // nothing further.
                        when (mCourseInfo.courseType) {
                            1 -> {//视频
                                activity?.let {
                                    Internals.internalStartActivity(it, VideoCourseActivity::class.java,
                                            arrayOf<Pair<String, Any?>>(Pair("courseInfo", mCourseInfo), Pair("sectionInfo", info), Pair("position", i)))
                                }
                            }
                            2 -> {//音频
                                activity?.let {
                                    Internals.internalStartActivity(it, AudioCourseActivity::class.java,
                                            arrayOf<Pair<String, Any?>>(Pair("courseInfo", mCourseInfo), Pair("sectionInfo", info), Pair("position", i)))
                                }
                            }
                        }
                    } else {
                        activity?.run {
                            CommonDialog(this, "请购买收听完整课程", object : CommonDialog.OnMyPositiveListener {
                                override fun onPositiveListener() {
                                    // Set before isLogin so that, if the user must log in first,
                                    // handleEvent knows the login came from this purchase flow.
                                    mIsBuyLogin = true
                                    isLogin({
                                        mIsBuyLogin = false
                                        mContext?.run {
                                            startPayOrder(this, mCourseInfo,componentId)
                                        }
                                    })
                                }
                            }).show()
                        }
                    }
                } else {
                    CommonDialog(activity!!, "免费课程需要购买后方能使用", object : CommonDialog.OnMyPositiveListener {
                        override fun onPositiveListener() {
                            mIsBuyLogin = true
                            isLogin({
                                mIsBuyLogin = false
                                mContext?.run {
                                    startPayOrder(this, mCourseInfo,componentId)
                                }
                            })
                        }
                    }).show()
                }
            }
        }
    }

    /**
     * Rebuilds both lists and the adapter from a new CourseInfo, turning entities into numbered
     * chapters until one with an empty title appears.
     */
    fun updateMultis(k: CourseInfo) {
        mCourseInfo = k
        mMultis.clear()
        mDatas.clear()
        val data = mCourseInfo.entities

        //如果是一级
        val size = data.size
        for (i in 0 until size) {
            val baseEntity = data[i]
            // An untitled entity means the course has no chapter level: its sections become
            // top-level rows and the loop stops, so any later entities are ignored.
            if (baseEntity?.title.isNullOrEmpty()) {
                val sections = baseEntity?.sections
                if (null != sections) {
                    for (sectionInfo in sections) {
                        mMultis.add(sectionInfo as MultiItemEntity)
                    }
                }
                break
            }


            val chapterInfo = ChapterCourseInfo()
            chapterInfo.title = baseEntity?.title
            // Chapters are numbered from 1 by entity index, e.g. the third entity becomes chapter
            // 3.
            chapterInfo.chapter = i + 1
            chapterInfo.subItems = baseEntity?.sections
            mMultis.add(chapterInfo)
        }

        initAdapter()

        mAdapter.setNewData(mMultis)
        mAdapter.expandAll()
        // Filled only after expandAll, so it captures the item list as it stands with every
        // chapter expanded.
        mDatas.addAll(mMultis)
    }

    /***
     * 将折叠之后的adapter数据转换为没有折叠的数据
     */
    internal fun getOutPosition(position: Int): Int {
        // A chapter row is not a SectionInfo, so id becomes null.
        val sectionInfo = mAdapter.data[position] as? SectionInfo
        val id = sectionInfo?.kid
        val size = mDatas.size
        for (i in 0 until size) {
            if (mDatas[i] is SectionInfo) {
                val info = mDatas[i] as SectionInfo
                // Sections whose kid is 0 are skipped and can never be matched.
                if (null == info.kid || 0L != info.kid) {
                    if (id == info.kid) {
                        return i
                    }
                }
            }
        }
        // Returned when nothing matches, including a tap on a chapter when no section has a null
        // kid.
        return -1
    }


    override fun initData() {
    }

    /**
     * Runs on the main thread for each LoginChangeEvent posted on the EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(loginEvent: LoginChangeEvent) {
        when (loginEvent.type) {
            "com.melmedor.login.change" -> {
                when (loginEvent.code) {
                    // Code 1001 together with the flag means a login finished during a purchase
                    // attempt, so a course detail refresh is requested; clearing the flag first
                    // makes it fire only once.
                    1001 -> {
                        if (mIsBuyLogin) {
                            mIsBuyLogin = false
                            EB.send(COURSE_PLAYER_TYPE, COURSE_DETAIL_REFRESH_SUCCESS)
                        }
                    }
                }
            }
        }
    }

    /**
     * Every presenter response is ignored; both branches return Unit.
     */
    override fun <K : Any?> showResponse(k: K, msg: Int) = when (k) {
        is Boolean -> {
        }
        else -> {
        }
    }

    /**
     * Gives the presenter this fragment as its view.
     */
    override fun getThis(): ICoursePlayerView = this
}
