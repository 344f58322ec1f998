/*
 * Holds one page of CourseClassifyEntity items with their page number and size.
 */
package com.valdaren.module_course.model

data class CourseClassifyInfo(

        var entities: List<CourseClassifyEntity> = emptyList(),
        var pageNo: Int? = 0,
        var pageSize: Int? = 0

)
