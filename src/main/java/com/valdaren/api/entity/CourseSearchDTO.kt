/*
 * Carries optional course search filters and paging values; every property defaults to null, so
 * callers set only what they need.
 */
package com.valdaren.api.entity

data class CourseSearchDTO(
        var lecturerId: Long? = null,
        var keyWords: List<String>? = null,
        var courseType: List<Int>? = null,
        var pageNo: Int? = null,
        var pageSize: Int? = null,
        var recommandFlag: Int? = null,
        var category: Long? = null,
        var payFlag: Int? = null,
        var hotFlag: Int? = null,
        var keyWord: String? = null)
