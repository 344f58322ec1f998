/*
 * Shows the related recommendations on a course detail screen: a vertical list of other courses
 * and a horizontal list of recommended products. initView must run first, because it sets up the
 * lateinit views and adapters that updatePage and addFooterView use. updatePage takes a
 * CourseInfo, fills both adapters and shows or hides the shop title. When the info is null or both
 * lists are empty, it attaches one shared empty view as a footer on the course adapter. Tapping a
 * course opens CourseDetailActivity with its kid, and tapping a product opens the "GoodInfo" page
 * through RNUtil.
 */
package com.valdaren.module_course.ui.fragment.course

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valdaren.module_core.base.fragment.BaseFragment
import com.valdaren.module_core.common.extensions.horizontalLinearLayoutManager
import com.valdaren.module_core.common.extensions.inflate
import com.valdaren.module_core.common.extensions.verticalLinearLayoutManager
import com.valdaren.module_core.common.extensions.Internals
import com.valdaren.module_course.R
import com.valdaren.module_course.model.CourseClassifyEntity
import com.valdaren.module_course.model.CourseInfo
import com.valdaren.module_course.model.ShopInfo
import com.valdaren.module_course.presenter.CoursePlayerPresenter
import com.valdaren.module_course.ui.activity.CourseDetailActivity
import com.valdaren.module_course.ui.adapter.RelateCourseAdapter
import com.valdaren.module_course.ui.adapter.RelateShopAdapter
import com.valdaren.module_course.ui.views.ICoursePlayerView
import com.valdaren.module_ui.utils.RNUtil

/**
 * description:详情相关推荐
 */
class CourseRelateFragment : BaseFragment<ICoursePlayerView, CoursePlayerPresenter>(), ICoursePlayerView {
    private lateinit var mTvShopTitle: TextView  //相关店铺
    private lateinit var mRvShop: RecyclerView
    private lateinit var mRvCourse: RecyclerView

    private lateinit var mCourseAdapter: RelateCourseAdapter
    private lateinit var mShopAdapter: RelateShopAdapter
    /**
     * This one empty view is reused across updates and is only ever a footer of mCourseAdapter, so
     * that adapter's footerLayoutCount shows whether it is attached.
     */
    private lateinit var mFooterView: View

    override fun getLayoutRes(): Int {
        return R.layout.fragment_course_relate
    }

    override fun initView() {
        // The cast throws if view is still null, so this must run after the layout has been
        // inflated.
        mRvCourse = view?.findViewById<View>(R.id.course_relate_rv_course) as RecyclerView
        mRvCourse.isNestedScrollingEnabled = false
        mRvCourse.layoutManager = verticalLinearLayoutManager()
        mCourseAdapter = RelateCourseAdapter()
        mRvCourse.adapter = mCourseAdapter
        mCourseAdapter.setOnItemClickListener { adapter, view, position ->
            val kid = (mCourseAdapter.data[position] as CourseClassifyEntity).kid
            activity?.let {
                Internals.internalStartActivity(it, CourseDetailActivity::class.java, arrayOf("kid" to kid))
            }
        }
        mTvShopTitle = view?.findViewById<View>(R.id.course_relate_tv_shop_title) as TextView

        mRvShop = view?.findViewById<View>(R.id.course_relate_rv_shop) as RecyclerView
        mRvShop.isNestedScrollingEnabled = false
        mRvShop.layoutManager = horizontalLinearLayoutManager()
        mShopAdapter = RelateShopAdapter()
        mRvShop.adapter = mShopAdapter
        mShopAdapter.setOnItemClickListener { adapter, view, position ->
            val info = mShopAdapter.data[position] as ShopInfo
            // A null kid is sent as 0L.
            RNUtil.openRNPage(context, "GoodInfo", Bundle().apply { putLong("kid", info.kid ?: 0L) })
        }

        mFooterView = inflate(R.layout.base_list_empty_view)
    }

    /**
     * Example: no courses and two products means no footer, the course header is removed, course
     * data is set to null and the shop title is visible.
     */
    fun updatePage(k: CourseInfo?) {
        if (k != null) {
            //课程和店铺都为空时显示空布局
            if (k.recommendCourses.isNullOrEmpty() && k.recommendProducts.isNullOrEmpty()) {
                addFooterView()
            } else if (mCourseAdapter.footerLayoutCount == 1) {
                mCourseAdapter.removeFooterView(mFooterView)
            }
            if (!k.recommendCourses.isNullOrEmpty()) {
                // A new header is inflated on each call that has courses. A null user gives just
                // the suffix text.
                val headerView = inflate(R.layout.layout_relate_course_header)
                headerView.findViewById<TextView>(R.id.relate_course_header_tv)!!.text =
                    "${k.user?.userName ?: ""}的其他课程"

                mCourseAdapter.setHeaderView(headerView)
                mCourseAdapter.setNewData(k.recommendCourses)
            } else {
                mCourseAdapter.removeAllHeaderView()
                mCourseAdapter.setNewData(null)
            }


            //店铺为空时隐藏标题
            if (!k.recommendProducts.isNullOrEmpty()) {
                mTvShopTitle.visibility = View.VISIBLE
                mShopAdapter.setNewData(k.recommendProducts)
            } else {
                mTvShopTitle.visibility = View.GONE

            }
        } else {
            // A null info only adds the empty footer. Both adapters and the title keep their
            // current state.
            addFooterView()
        }

    }

    /**
     * The count check keeps the shared view from being added twice. Its image and text are set
     * each time it is attached.
     */
    private fun addFooterView() {
        if (mCourseAdapter.footerLayoutCount == 0) {
            (mFooterView.findViewById<View>(R.id.base_list_empty_iv) as ImageView).setImageResource(R.mipmap.wushuju)
            (mFooterView.findViewById<View>(R.id.base_list_empty_tv) as TextView).text = "暂无内容"
            mCourseAdapter.addFooterView(mFooterView)
        }
    }


    override fun initData() {

    }

    /**
     * Returns the fragment itself as the ICoursePlayerView required by the BaseFragment type
     * parameters.
     */
    override fun getThis(): ICoursePlayerView {
        return this
    }
}
