/*
 * Holds a course's detail record as plain mutable properties, with its chapters nested as a list
 * of AppChapter in entities; no value is computed or checked here.
 */
package com.valdaren.api.entity

/**
 * Every parameter defaults to null, so an instance can be built with no arguments and filled in
 * later. The data-class equals, hashCode, copy and toString cover all constructor properties,
 * including the chapter list. Dates and times stay as unparsed strings.
 */
data class CourseTempDetailVO(
        var courseType: Int? = null,
        var createUserId: Long? = null,
        var subTheme: String? = null,
        var lastUpdateDate: String? = null,
        var kid: Long? = null,
        var recommandFlag: Int? = null,
        var delFlag: Int? = null,
        var recommendGoodsIds: String? = null,
        var sectionCount: Int? = null,
        var coursePrice: Double? = null,
        var publicityCover: String? = null,
        var startTime: String? = null,
        var theme: String? = null,
        var cooperationId: Long? = null,
        var introduction: String? = null,
        var createDate: String? = null,
        var courseTag: String? = null,
        var lastUpdateUserId: Long? = null,
        var coverPhoto: String? = null,
        var lecturer: Long? = null,
        var completed: Int? = null,
        var hotFlag: Int? = null,
        var sortNo: Int? = null,
        var entities: List<AppChapter>? = null,
        var courseStatus: Int? = null,
        var shelveFlag: Int? = null,
        var endTime: String? = null,
        var baseColor:String?=null,
        var category:String?=null
)
