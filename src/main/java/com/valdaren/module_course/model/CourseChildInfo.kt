/*
 * Named list entry for a multi-type adapter.
 */
package com.valdaren.module_course.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class CourseChildInfo(
    var name: String = ""
) : MultiItemEntity {
    override fun getItemType(): Int {
        // Every instance reports the fixed view type 1.
        return 1
    }
}
