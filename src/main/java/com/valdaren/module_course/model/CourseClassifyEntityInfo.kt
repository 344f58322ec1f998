/*
 * Holds one page of category title entries with a total count, page number and page size.
 */
package com.valdaren.module_course.model

data class CourseClassifyEntityInfo(

        var count: Int? = 0,
        var entities: List<CourseClassifyTitleEntity> = emptyList(),
        var excludeFields: Any? = Any(),
        var pageNo: Int? = 0,
        var pageSize: Int? = 0

)
