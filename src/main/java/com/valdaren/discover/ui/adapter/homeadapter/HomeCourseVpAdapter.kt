/*
 * Pager adapter in which each page shows the page item's courseList as a vertical list driven by
 * HomeCourseAdapter. instantiateItemView only inflates the page layout; bindItemView then attaches
 * a fresh adapter and layout manager, loads the list and sets the tap handler. A tapped row opens
 * LiveDetailActivity when its courseType is 3 and CourseDetailActivity otherwise, passing the
 * row's kid as an extra.
 */
package com.valdaren.discover.ui.adapter.homeadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valdaren.discover.R
import com.valdaren.discover.model.NpHomeCourseInfo
import com.valdaren.module_core.common.extensions.verticalLinearLayoutManager
import com.valdaren.module_core.common.extensions.Internals
import com.valdaren.module_course.ui.activity.CourseDetailActivity
import com.valdaren.module_course.ui.activity.LiveDetailActivity
import com.valdaren.module_ui.widget.grace_viewpager.GracePagerAdapter

class HomeCourseVpAdapter(items: MutableList<NpHomeCourseInfo>)
    : GracePagerAdapter<NpHomeCourseInfo>(items) {

    /**
     * attachToRoot is false, so the container supplies layout params but the view is not added to
     * it here.
     */
    override fun instantiateItemView(container: ViewGroup, item: NpHomeCourseInfo?, position: Int): View = LayoutInflater.from(container.context).inflate(R.layout.layout_home_course_banner, container, false)

    override fun bindItemView(view: View, item: NpHomeCourseInfo, position: Int, first: Boolean) {
        val home_course_banner_rv = view.findViewById<RecyclerView>(R.id.home_course_banner_rv)
        // A new adapter is made on every bind, so rebinding a page replaces its list state instead
        // of reusing it.
        val homeCourseAdapter = HomeCourseAdapter()
        home_course_banner_rv.apply {
            layoutManager = view.context.verticalLinearLayoutManager()
            adapter = homeCourseAdapter
        }
        homeCourseAdapter.setNewData(item.courseList)
        // The row index i is looked up in item.courseList, so a null list or null entry gives a
        // null kid.
        homeCourseAdapter.setOnItemClickListener { _, v, i ->
            val kid = item.courseList?.get(i)?.kid
            // course type 3 opens the live detail page
            if (item.courseList?.get(i)?.courseType == 3) {
                // Here kid is put into a String, while the other branch passes it unchanged.
                Internals.internalStartActivity(v.context, LiveDetailActivity::class.java, arrayOf("kid" to "$kid"))
            }else{
                Internals.internalStartActivity(v.context, CourseDetailActivity::class.java, arrayOf("kid" to kid))
            }
        }
    }
}
