/*
 * Serializable course search and paging request; every field is nullable, defaulting to empty or
 * zero.
 */
package com.valdaren.module_course.model

import java.io.Serializable

data class CourseClassifyBody(
    var category: Long? = 0,//课程分组
    var courseType: Int? = 0,
    var keyWord: String? = "",
    var pageNo: Int? = 0,
    var pageSize: Int? = 0,//分页长度
    var payFlag: Int? = 0
) : Serializable
