/*
 * Holds the data for saving a course: general course fields, fields for open courses, and the
 * course's chapter list, with no logic of its own. Every property is a nullable var that defaults
 * to null, so a caller can set only the fields it has and leave the rest empty. Times are kept as
 * plain strings and flags as Int codes, with no parsing or checks here.
 */
package com.valdaren.api.entity

/**
 * Because every parameter has a default, Kotlin also gives this class a no-argument constructor.
 * The generated equals, hashCode and copy cover all properties, including chapters, which is
 * compared by its contents. The copy is shallow, so both copies share the same chapters list.
 * sectionCount is stored separately and is not worked out from chapters.
 */
data class CourseSaveDTO(

        /**课程类型
         */
        var courseType: Int? = null,

        /**创建人id
         */
        var createUserId: Long? = null,

        /**公开课副主题
         */
        var subTheme: String? = null,

        /**章节集合
         */
        var chapters: MutableList<CourseChapter>? = null,

        /**最后更新时间
         */
        var lastUpdateDate: String? = null,

        /**课程kid
         */
        var kid: Long? = null,

        /**推荐标志
         */
        var recommandFlag: Int? = null,

        /**删除标志
         */
        var delFlag: Int? = null,

        /**课程总小节数
         */
        var sectionCount: Int? = null,

        /**公开课推荐封面
         */
        var publicityCover: String? = null,

        /**公开课开始时间
         */
        var startTime: String? = null,

        /**公开课主题
         */
        var theme: String? = null,

        /**发布者id
         */
        var cooperationId: Long? = null,

        /**公开课简介
         */
        var introduction: String? = null,

        /**创建时间
         */
        var createDate: String? = null,

        /**课程标签
         */
        var courseTag: String? = null,

        /**最后更新用户id
         */
        var lastUpdateUserId: Long? = null,

        /**课程封面
         */
        var coverPhoto: String? = null,

        /**课程是否完结
         */
        var completed: Int? = null,

        /**热门标志
         */
        var hotFlag: Int? = null,

        /**排序号
         */
        var sortNo: Int? = null,

        /**课程上下架
         */
        var shelveFlag: Int? = null,

        /**公开课结束时间
         */
        var endTime: String? = null,

        /**课程背景色
         */
        var baseColor: String? = null,

        /**公开课下层级
         */
        var category: String? = null,

        /**公开课状态
         */
        var status: Int? = null
)
