/*
 * Shows a lesson's description in a single TextView, which initView finds and updateCourseDesc
 * fills.
 */
package com.valdaren.module_course.ui.fragment

import android.view.View
import android.widget.TextView
import com.valdaren.module_core.base.fragment.BaseFragment
import com.valdaren.module_course.R
import com.valdaren.module_course.presenter.CoursePlayerPresenter
import com.valdaren.module_course.ui.views.ICoursePlayerView

class CourseLightFragment : BaseFragment<ICoursePlayerView, CoursePlayerPresenter>(), ICoursePlayerView {

    lateinit var mTvDesc: TextView

    override fun getLayoutRes(): Int {
        return R.layout.fragment_course_light
    }

    override fun initData() {

    }

    override fun getThis(): ICoursePlayerView {
        return this
    }

    override fun initView() {
        mTvDesc = view?.findViewById<View>(R.id.course_light_tv_desc) as TextView
    }

    /**
     * mTvDesc is lateinit, so this must run after initView or it throws.
     */
    fun updateCourseDesc(introductionStr: String) {
        mTvDesc.text = introductionStr
    }
}
