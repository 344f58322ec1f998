/*
 * Binds a home feed list whose rows are sections: a banner carousel, a category grid, a
 * live-course list, a horizontal lecturer strip and a course list. Construction maps each view
 * type to a layout, then convert picks the section from the row's view type and fills a nested
 * RecyclerView from one list held by that row's ExpertCourseHomeInfo. Click handlers find the
 * clicked entry by position in that same list and open an activity or a page through
 * RNUtil.openRNPage by screen name. Follow and unfollow go through the presenter, whose callback
 * updates followFlag and redraws one lecturer row. mBannerFirst is the only state kept between
 * binds.
 */
package com.valdaren.module_course.ui.adapter

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_core.common.extensions.gridLayoutManager
import com.valdaren.module_core.common.extensions.horizontalLinearLayoutManager
import com.valdaren.module_core.common.extensions.internalStartActivity
import com.valdaren.module_core.common.extensions.isLogin
import com.valdaren.module_core.common.extensions.verticalLinearLayoutManager
import com.valdaren.module_course.R
import com.valdaren.module_course.common.BANNER
import com.valdaren.module_course.common.CLASSIFY
import com.valdaren.module_course.common.COURSE
import com.valdaren.module_course.common.LIVESTATUS
import com.valdaren.module_course.common.RECOMMOND
import com.valdaren.module_course.model.ExpertCourseHomeInfo
import com.valdaren.module_course.model.TopCourseInfo
import com.valdaren.module_course.model.UserRelationDTOBody
import com.valdaren.module_course.presenter.CollegeHomePresenter
import com.valdaren.module_course.ui.activity.CourseDetailActivity
import com.valdaren.module_course.ui.activity.CourseScreenActivity
import com.valdaren.module_course.ui.activity.LiveDetailActivity
import com.valdaren.module_ui.model.CommonBannerInfo
import com.valdaren.module_ui.utils.BannerLinkUtil
import com.valdaren.module_ui.utils.GrowingIOUtil
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.banner.XBanner
import com.valdaren.module_ui.widget.rv_item_decoration.HorizontalItemDecoration

import org.json.JSONException
import org.json.JSONObject

/**
 * The adapter starts with no data, so rows arrive later through the base adapter's data methods,
 * and each row's itemType must be one of the five registered constants.
 */
class ExpertCourseHomeAdapter(presenter: CollegeHomePresenter) : BaseMultiItemQuickAdapter<ExpertCourseHomeInfo, BaseViewHolder>(null) {
    /**
     * Used only by the follow button handler, which sends follow and unfollow requests through it.
     */
    var mPresenter = presenter
    /**
     * Starts true, and the banner branch sets it to false on the first bind that shows the
     * carousel.
     */
    private var mBannerFirst = true
    init {
        addItemType(BANNER, R.layout.item_expert_course_banner)
        addItemType(CLASSIFY, R.layout.item_expert_course_classify)
        addItemType(LIVESTATUS, R.layout.item_expert_course_live_status2)
        addItemType(RECOMMOND, R.layout.item_expert_course_recommond)
        addItemType(COURSE, R.layout.item_expert_course_home_course)
    }

    /**
     * Runs on every bind of a row, including recycled views, so listeners, nested adapters and
     * decorations are set again each time rather than kept from an earlier bind.
     */
    override fun convert(helper: BaseViewHolder, item: ExpertCourseHomeInfo) {
        when (helper.itemViewType) {
            BANNER -> {
                var layout_expert_course_xb = helper.getView<XBanner>(R.id.layout_expert_course_xb)
                // The click model is cast to CommonBannerInfo, so banner data must hold that type;
                // navigation happens before tracking.
                layout_expert_course_xb.setOnItemClickListener { _, model, _, _ ->
                    val commonBannerInfo: CommonBannerInfo = model as CommonBannerInfo
                    BannerLinkUtil.jumpTo(mContext, commonBannerInfo.gotoType, commonBannerInfo.gotoSource, commonBannerInfo.name)
                    // If building the tracking JSON fails, the error is only printed; the jump
                    // above has already run.
                    try {
                        val json = JSONObject()
                        json.put("bannar_gotoSource", commonBannerInfo.gotoSource)
                        json.put("bannar_name", commonBannerInfo.name)
                        json.put("picture_url", commonBannerInfo.imageSource)
                        GrowingIOUtil.track("bannar_click", json)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
                // An empty banner list is still shown on the first bind
                if (item.bannerInfos.isEmpty() && !mBannerFirst) {
                    layout_expert_course_xb.visibility = View.GONE
                } else {
                    // For example, an empty list on the first bind still shows the carousel and
                    // clears the flag, and a later empty list then hides it; any non-empty list
                    // shows it.
                    mBannerFirst = false
                    layout_expert_course_xb.visibility = View.VISIBLE
                    layout_expert_course_xb.setBannerData(item.bannerInfos)
                }

            }
            CLASSIFY -> {
                val recyclerView = helper.getView<RecyclerView>(R.id.layout_expert_course_rv_classify)
                // A new child adapter is made on every bind, so its click listener always refers
                // to the current item's bannerClassifys.
                val classifyAdapter = ExpertHomeClassifyAdapter()
                // Categories are laid out five per row.
                recyclerView.layoutManager = mContext.gridLayoutManager(5)
                recyclerView.adapter = classifyAdapter
                classifyAdapter.setNewData(item.bannerClassifys)

                // The position indexes item.bannerClassifys; a null list or null entry opens
                // nothing, otherwise the category's kid is passed to the filter screen.
                classifyAdapter.setOnItemClickListener { _, _, position ->
                    item.bannerClassifys?.get(position)?.let { classification ->
                        mContext.internalStartActivity(CourseScreenActivity::class.java, "kid" to classification.kid)
                    }
                }

            }
            LIVESTATUS -> {
                //直播课
                helper.setText(R.id.home_common_cl_tv, "平台直播课")
                        .setText(R.id.home_common_cl_tv_more, "全部直播")

                helper.getView<TextView>(R.id.home_common_cl_tv_more).setOnClickListener {
                    RNUtil.openRNPage(mContext,"NPLiveListScreen")
                }
                val layout_expert_course_rv_live = helper.getView<RecyclerView>(R.id.layout_expert_course_rv_live)
                val adapter = ExpertHomeLiveAdapter()
                layout_expert_course_rv_live.layoutManager = mContext.verticalLinearLayoutManager()
                // The divider is built on every bind, but the check below adds it only when the
                // recycled view has none, so dividers do not stack.
                val build = HorizontalItemDecoration.Builder(mContext)
                        .margin(15.dp2px())
                        .size(1)
                        .color(mContext.findColor(R.color.COLOR_E2E2E2))
                        .build()
                if (layout_expert_course_rv_live.itemDecorationCount == 0) {
                    layout_expert_course_rv_live.addItemDecoration(build)
                }
                layout_expert_course_rv_live.adapter = adapter
                // Nested scrolling is turned off so the outer list handles scrolling for this
                // inner list.
                layout_expert_course_rv_live.isNestedScrollingEnabled = false

                adapter.setNewData(item.liveInfos)
                adapter.setOnItemClickListener { _, _, position ->
                    val kid = item.liveInfos?.get(position)?.kid
                    // The kid goes to the live detail screen as a String, while the course branch
                    // below passes it as it is.
                    mContext.internalStartActivity(LiveDetailActivity::class.java, Pair("kid", kid.toString()))
                }
            }
            RECOMMOND -> {
                //专家介绍
                helper.setText(R.id.home_common_cl_tv, "专家介绍")
                        .setText(R.id.home_common_cl_tv_more, "全部专家")

                helper.getView<TextView>(R.id.home_common_cl_tv_more).setOnClickListener {
                    RNUtil.openRNPage(mContext,"NPMoreTeachersPage")
                }
                val layout_expert_course_recommond_rv = helper.getView<RecyclerView>(R.id.item_expert_course_recommond_rv)
                layout_expert_course_recommond_rv.layoutManager = mContext.horizontalLinearLayoutManager()
                val lecturerAdapter = ExpertHomeLecturerAdapter()
                layout_expert_course_recommond_rv.adapter = lecturerAdapter
                layout_expert_course_recommond_rv.isNestedScrollingEnabled = false

                lecturerAdapter.setNewData(item.lecturerInfos)
                // A lecturer with no userId opens nothing; otherwise the id goes into the bundle
                // as a Long under "uid".
                lecturerAdapter.setOnItemClickListener { adapter, view, position ->
                    item.lecturerInfos?.get(position)?.userId?.let {
                        val bundle = Bundle()
                        bundle.putLong("uid", it)
                        RNUtil.openRNPage(mContext, "MasterMainPage", bundle)
                    }
                }
                lecturerAdapter.setOnItemChildClickListener { _, view, position ->
                    when (view.id) {
                        // Only the follow button is handled; any other child view click is
                        // ignored.
                        R.id.expert_home_lecturer_tv_follow ->
                            //#关注取关接口
                            mContext.isLogin({
                                val body = UserRelationDTOBody()
                                body.targetUserId = item.lecturerInfos?.get(position)?.userId
                                // The button's selected state picks the direction: selected means
                                // already following, so the request cancels.
                                if (view.isSelected) {
                                    //取关
                                    mPresenter.cancelFollowLecturer(body) {
                                        // The flag changes only when the presenter reports
                                        // success, and only this row is redrawn, so it rebinds
                                        // from the new followFlag.
                                        if (it) {
                                            item.lecturerInfos?.get(position)?.followFlag = 0
                                            lecturerAdapter.notifyItemChanged(position)
                                        }
                                    }
                                } else {
                                    //关注
                                    mPresenter.requestFollowLecturer(body) {
                                        if (it) {
                                            item.lecturerInfos?.get(position)?.followFlag = 1
                                            lecturerAdapter.notifyItemChanged(position)
                                        }
                                    }
                                }
                            })
                        else -> {
                        }
                    }
                }
            }
            COURSE -> {
                //精选课程
                helper.setText(R.id.home_common_cl_tv, "精品课程")
                        .setText(R.id.home_common_cl_tv_more, "全部课程")

                helper.getView<TextView>(R.id.home_common_cl_tv_more).setOnClickListener {
                    RNUtil.openRNPage(mContext, "NPFeaturedLessions")
                }

                val layout_expert_course_rv = helper.getView<RecyclerView>(R.id.item_expert_course_rv)
                val adapter = ItemCourseAdapter()
                layout_expert_course_rv.layoutManager = mContext.verticalLinearLayoutManager()
                layout_expert_course_rv.adapter = adapter

                adapter.setNewData(item.courseList)

                // A transparent 28-unit divider gives spacing between course cards; like the live
                // list, it is added only when none is present.
                val build = HorizontalItemDecoration.Builder(mContext)
                        .size(28)
                        .color(mContext.findColor(R.color.transparent_0))
                        .build()
                if (layout_expert_course_rv.itemDecorationCount == 0) {
                    layout_expert_course_rv.addItemDecoration(build)
                }
                adapter.setOnItemClickListener { _, _, position ->
                    val kid = item.courseList?.get(position)?.kid
                    // A null list, entry or kid passes null as the kid.
                    mContext.internalStartActivity(CourseDetailActivity::class.java, Pair("kid", kid))
                }
            }
        }
    }



    /**
     * Picks the detail screen from courseType: 3 opens live detail with the kid as a String, and
     * anything else, including null, opens course detail. For example, courseType 2 goes to
     * CourseDetailActivity.
     */
    private fun openCoursePage(courseInfo: TopCourseInfo?) {
        val kid = courseInfo?.kid
        val integer = courseInfo?.courseType
        if (integer != null && integer == 3) {
            mContext.internalStartActivity(LiveDetailActivity::class.java, Pair("kid", "$kid"))
        } else {
            mContext.internalStartActivity(CourseDetailActivity::class.java, Pair("kid", kid))
        }
    }

    /**
     * Joins the two strings with two spaces and gives the first three characters 14 dp text and
     * the rest 18 dp, whatever the length of sectionStr. For example, "abc" and "Intro" give "abc
     * Intro" (length 10): indexes 0–2 at 14 dp and 3–9 at 18 dp.
     */
    fun getSpannableStr(sectionStr: String, themeStr: String?): SpannableString {
        val spannableString = SpannableString(sectionStr + "  " + themeStr)
        // The true flag makes the size count in density-independent pixels, not raw pixels.
        spannableString.setSpan(AbsoluteSizeSpan(14, true), 0, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(AbsoluteSizeSpan(18, true), 3, spannableString.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return spannableString
    }
}
