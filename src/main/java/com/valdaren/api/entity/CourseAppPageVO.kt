/*
 * One page of course list items, with its page number and size.
 */
package com.valdaren.api.entity

data class CourseAppPageVO(
        var entities: List<CourseListItemVO>? = null,
        var pageNo: Int? = null,
        var pageSize: Int? = null
)
