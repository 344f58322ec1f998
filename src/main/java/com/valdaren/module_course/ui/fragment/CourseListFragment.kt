/*
 * Shows one course's chapters and sections as an expandable list, and starts playback or a
 * purchase when a section is tapped. updateMultis fills the list from a CourseInfo, and initView
 * must already have run because it creates mAdapter. A section tap sends an analytics event and a
 * learning statistic through the presenter, then opens the video or audio player, or shows a
 * purchase dialog. The mIsBuyLogin flag links that dialog's login step to handleEvent, which sends
 * a refresh event once a matching login change arrives.
 */
package com.valdaren.module_course.ui.fragment

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.growingio.android.sdk.autoburry.VdsAgent
import com.valdaren.module_core.base.fragment.BaseFragment
import com.valdaren.module_core.common.EB
import com.valdaren.module_core.common.extensions.Internals
import com.valdaren.module_core.common.extensions.dp2px
import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_core.common.extensions.isLogin
import com.valdaren.module_core.common.extensions.verticalLinearLayoutManager
import com.valdaren.module_course.R
import com.valdaren.module_course.common.COURSE_DETAIL_REFRESH_SUCCESS
import com.valdaren.module_course.common.COURSE_PLAYER_TYPE
import com.valdaren.module_course.model.ChapterCourseInfo
import com.valdaren.module_course.model.CourseInfo
import com.valdaren.module_course.model.SectionInfo
import com.valdaren.module_course.model.StatisticBody
import com.valdaren.module_course.presenter.CoursePlayerPresenter
import com.valdaren.module_course.ui.activity.AudioCourseActivity
import com.valdaren.module_course.ui.activity.PayOrderActivity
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
 * Serves as its own ICoursePlayerView, so presenter results come back through showResponse.
 */
class CourseListFragment : BaseFragment<ICoursePlayerView, CoursePlayerPresenter>(), ICoursePlayerView {
    override fun getThis(): ICoursePlayerView {
        return this;
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_course_list
    }

    /**
     * Set only by updateMultis; the click handler and startPayOrder read it, so a tap before the
     * first update would throw.
     */
    lateinit var mCourseInfo : CourseInfo
    /**
     * One list reused across updates and handed to the adapter.
     */
    private val mMultis = mutableListOf<MultiItemEntity>()
    lateinit var mAdapter: CoursePlayerAdapter
    lateinit var mCourseRv: RecyclerView
    /**
     * True from the dialog's positive button until the isLogin callback runs or handleEvent sees a
     * matching login.
     */
    private var mIsBuyLogin = false;

    /**
     * Walks entities in order, for example [A, B, untitled C]: A and B become chapters 1 and 2
     * with their sections as sub-items, then C's sections are added flat and the loop stops. If
     * the first entity is untitled, the list holds only its sections.
     */
    fun updateMultis(k: CourseInfo) {
        mCourseInfo = k
        mMultis.clear()
        for (i in 0 until k.entities.size) {
            val entity = k.entities[i]
            if (!entity?.title.isNullOrEmpty()) {
                val chapterInfo = ChapterCourseInfo()
                chapterInfo.title = entity?.title
                // The chapter number is the entity's index plus one, so it counts untitled entries
                // too.
                chapterInfo.chapter = i + 1
                chapterInfo.subItems = entity?.sections
                mMultis.add(chapterInfo)
            } else {
                // an untitled entry lists its sections directly and ends the list
                entity?.sections?.forEach { mMultis.add(it as MultiItemEntity) }
                break
            }
        }
        mAdapter.setNewData(mMultis)
        // Chapters start expanded so their sections show as rows.
        mAdapter.expandAll()
    }


    override fun initView() {
        // Needs the fragment's view to exist already.
        mCourseRv = view?.findViewById<View>(R.id.course_detail_rv) as RecyclerView
        mAdapter = CoursePlayerAdapter(false)
        mCourseRv.layoutManager = verticalLinearLayoutManager()
            mCourseRv
            .addItemDecoration(HorizontalItemDecoration.Builder(activity)
                .color(findColor(R.color.COLOR_E4E4E4))
                .size(dp2px(1))
                .build())
        mCourseRv.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val sectionInfo = adapter.data[position] as? SectionInfo ?: return@setOnItemClickListener
            val ja = JSONObject()
            ja.put("course_name", mCourseInfo?.theme?:"")
            ja.put("join_number", mCourseInfo?.joinCount.toString())
            ja.put("part_join_number", sectionInfo.viewCount.toString())
            ja.put("part_name", sectionInfo.title?:"")
            GrowingIOUtil .track("check_join_students",ja)

            var statisticBody: StatisticBody = StatisticBody();
            statisticBody.chapterKid = sectionInfo.kid;
            statisticBody.courseId = mCourseInfo.kid;
            statisticBody.lecturerId = mCourseInfo.lecturer;
            // Sent for every section tap, before the access check below.
            mPresenter.learnStatistic(statisticBody);

            if (adapter.data[position] is SectionInfo) {
                // Opens a player when the price is above zero or hasPaid is 1; for example, price
                // 0.0 with hasPaid 0 shows the dialog instead.
                if ((mCourseInfo?.coursePrice?:0.0) > 0 || (mCourseInfo?.hasPaid == 1)) {
                    // A courseType other than 1 or 2 does nothing on this path.
                    if (mCourseInfo.courseType == 1) {
                        val pairs = arrayOf("courseInfo" to mCourseInfo,
                                "sectionInfo" to sectionInfo, "position" to position)
                        // The position is the adapter index, which counts chapter header rows.
                        activity?.let { Internals.internalStartActivity(it, VideoCourseActivity::class.java, pairs) }
                    } else if (mCourseInfo.courseType == 2) {
                        val pairs = arrayOf("courseInfo" to mCourseInfo,
                                "sectionInfo" to sectionInfo, "position" to position)
                        activity?.let { Internals.internalStartActivity(it, AudioCourseActivity::class.java, pairs) }
                    }
                } else {
                    val dialog = CommonDialog(activity!!, "免费课程需要购买后方能使用", object : CommonDialog.OnMyPositiveListener {
                        override fun onPositiveListener() {
                            // Set before isLogin, so that a login finished later can be matched in
                            // handleEvent.
                            mIsBuyLogin = true;
                            this@CourseListFragment.isLogin({
                                mIsBuyLogin = false
                                // Runs only if isLogin calls this callback; it clears the flag
                                // first, then opens the order page.
                                startPayOrder()
                            })
                        }

                    })
                    dialog.show()
                    VdsAgent.showDialog(dialog)
                }
            }

        }
    }

    /**
     * Delivered on the main thread through EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(loginEvent: LoginChangeEvent) {
        if ("com.melmedor.login.change" == loginEvent.type &&
                1001 == loginEvent.code) {
            // Only a login started from the purchase dialog triggers the refresh, and the flag is
            // cleared so it fires once.
            if(mIsBuyLogin){
                mIsBuyLogin = false
                EB.send(COURSE_PLAYER_TYPE, COURSE_DETAIL_REFRESH_SUCCESS)
            }

        }
    }

    override fun initData() {
    }

    /**
     * Passes the separate course fields plus the whole CourseInfo to PayOrderActivity.
     */
    fun startPayOrder() {
        val pairs = arrayOf("kid" to mCourseInfo.kid,
                "lecturer" to mCourseInfo.lecturer,
                "courseType" to mCourseInfo.courseType,
                "coverPhoto" to mCourseInfo.coverPhoto,
                "theme" to mCourseInfo.theme,
                "price" to mCourseInfo.coursePrice,
                "courseInfo" to mCourseInfo)
        activity?.let { Internals.internalStartActivity(it, PayOrderActivity::class.java, pairs) }
    }

    /**
     * Only a Boolean true result is logged; any other response is ignored.
     */
    override fun <K> showResponse(k: K, msg: Int) {
        if (k is Boolean && k) {
            LogUtils.e("打点成功" + "-------------")
        }
    }

}
