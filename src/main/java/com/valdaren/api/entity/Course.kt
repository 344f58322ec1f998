package com.valdaren.api.entity

/**
 * 课程信息
 */
data class Course(
    /**
     * 课程类型
     */
    var courseType: Int? = null,
    var createUserId: Long? = null,
    var subTheme: String? = null,
    var lastUpdateDate: String? = null,
    var kid: Long? = null,
    var recommandFlag: Int? = null,
    var delFlag: Int? = null,
    var sectionCount: Int? = null,
    var publicityCover: String? = null,
    var startTime: String? = null,
    var theme: String? = null,
    var cooperationId: Long? = null,
    var introduction: String? = null,
    var createDate: String? = null,
    var courseTag: String? = null,
    var lastUpdateUserId: Long? = null,
    var coverPhoto: String? = null,
    /**
     * 课程结束状态
     */
    var completed: Int? = null,
    /**
     * 是否热门课程
     */
    var hotFlag: Int? = null,
    var sortNo: Int? = null,
    var shelveFlag: Int? = null,
    var endTime: String? = null,
    var baseColor: String? = null,
    var category: String? = null,
    var status: Int? = null
)
