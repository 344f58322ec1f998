/*
 * Holds nullable payment fields with defaults, so it can be built without arguments.
 */
package com.valdaren.module_course.model

data class CoursePayInfo(
        var amount: Int? = 0,// 0
        var createDate: String? = "",
        var ext: CourseExt? = CourseExt(),
        var payNo: String? = null
)
