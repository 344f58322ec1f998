/*
 * Carries a course's descriptive, scheduling and flag values; every property is nullable and
 * defaults to null, so an instance can be built empty and filled later.
 */
package com.valdaren.api.entity

/**
 * Times and flags are kept as raw String and Int values, unparsed.
 */
data class CourseVO(
    var courseTag: String? = null,
    var courseType: Int? = null,
    var subTheme: String? = null,
    var kid: Long? = null,
    var coverPhoto: String? = null,
    var completed: Int? = null,
    var recommandFlag: Int? = null,
    var delFlag: Int? = null,
    var hotFlag: Int? = null,
    var sortNo: Int? = null,
    var sectionCount: Int? = null,
    var publicityCover: String? = null,
    var shelveFlag: Int? = null,
    var startTime: String? = null,
    var theme: String? = null,
    var cooperationId: Long? = null,
    var endTime: String? = null,
    var baseColor: String? = null,
    var category: String? = null, //分类
    var introduction: String? = null,
    var status: Int? = null
)
