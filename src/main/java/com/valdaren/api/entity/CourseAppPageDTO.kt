/*
 * Holds course-list filters and paging values; every field defaults to null, so any may be
 * omitted.
 */
package com.valdaren.api.entity

data class CourseAppPageDTO(
        var courseType: Int? = null,
        var pageNo: Int? = null,
        var pageSize: Int? = null,
        var category: Long? = null,
        var userId: Long? = null,
        var payFlag: Int? = null,
        var hotFlag: Int? = null,
        var keyWord: String? = null
)
