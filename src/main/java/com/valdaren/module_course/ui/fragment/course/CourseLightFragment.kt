/*
 * Shows course introduction text in one TextView. initView binds the view from the layout, and
 * updateCourseDesc replaces its text.
 */
package com.valdaren.module_course.ui.fragment.course

import android.view.View
import android.widget.TextView
import com.valdaren.module_core.base.fragment.BaseFragment
import com.valdaren.module_course.R
import com.valdaren.module_course.presenter.CoursePlayerPresenter
import com.valdaren.module_course.ui.views.ICoursePlayerView

class CourseLightFragment : BaseFragment<ICoursePlayerView, CoursePlayerPresenter>(), ICoursePlayerView {
    lateinit var mTvDesc: TextView

    override fun getThis(): ICoursePlayerView {
        return this
    }

    override fun initData() {
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_course_light
    }

    override fun initView() {
        mTvDesc = view?.findViewById<View>(R.id.course_light_tv_desc) as TextView
    }

    /**
     * mTvDesc is lateinit, so calling this before initView has run throws
     * UninitializedPropertyAccessException.
     */
    fun updateCourseDesc(introductionStr: String) {
        mTvDesc.text = introductionStr
    }
}
