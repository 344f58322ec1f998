/*
 * Holds one page of LecturerEntity results plus page number, page size and a count.
 */
package com.valdaren.module_course.model

data class LecturerInfo(
    var count: Int? = 0,
    var entities: List<LecturerEntity>? = listOf(),
    var excludeFields: Any? = Any(),
    var pageNo: Int? = 0,
    var pageSize: Int? = 0
)
