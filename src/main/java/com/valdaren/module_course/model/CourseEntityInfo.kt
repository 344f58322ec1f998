/*
 * Holds one page of CourseEntity items with its paging numbers and count; entities may be null.
 */
package com.valdaren.module_course.model

data class CourseEntityInfo(
    var pageNo: Int = 0,
    var pageSize: Int = 0,
    var count: Int = 0,
    var entities: ArrayList<CourseEntity>? = null
)
