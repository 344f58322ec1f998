/*
 * Holds one course category record with mutable fields, each defaulting to zero or an empty
 * string.
 */
package com.valdaren.discover.model

data class CourseEntity(
    var kid: Long = 0,
    var categoryName: String = "",
    var sortNo: Int = 0,
    var icon: String = "",
    var backgroundImg: String = "",
    var introduce: String = "",//课程介绍
    var viewCount: Int = 0,//课程浏览人数
    var delFlag: Int = 0
)
