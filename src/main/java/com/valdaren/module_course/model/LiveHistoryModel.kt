/*
 * Groups one page of LiveHistoryEntity records with a count, page number and page size.
 */
package com.valdaren.module_course.model

data class LiveHistoryModel(
    var count: Int? = 0,
    var entities: List<LiveHistoryEntity>? = listOf(),
    var pageNo: Int? = 0,
    var pageSize: Int? = 0
)
