package com.valdaren.api.entity

/**
 * Every field is nullable and defaults to null, so an instance can be built empty and filled one
 * field at a time. Times stay unparsed strings. Because the fields are mutable, changing one
 * changes equals and hashCode.
 */
data class CourseHotListDataVO(
    //课程类型
    var courseType: Int? = null,
    //二级标题
    var subTheme: String? = null,
    //参与人数
    var joinCount: Long? = null,
    //封面图
    var coverPhoto: String? = null,
    //讲师id
    var lecturer: Long? = null,
    //是否已完课
    var completed: Int? = null,
    //是否推荐
    var recommandFlag: Int? = null,


    //报名人数
    var onlines: Long? = null,
    //评论数
    var commentCount: Long? = null,
    //是否热门
    var hotFlag: Int? = null,
    //排序号
    var sortNo: Int? = null,
    //价格
    var coursePrice: Double? = null,
    //宣传图
    var publicityCover: String? = null,


    //课程开始时间
    var startTime: String? = null,
    //主标题
    var theme: String? = null,
    //合作机构id
    var cooperationId: Long? = null,
    //课程结束时间
    var endTime: String? = null,
    //课程id
    var id: Long? = null,
    //浏览量
    var viewCount: Long? = null,


    //目录类型
    var category: String? = null,


    //课程介绍
    var introduction: String? = null,
    //创建时间
    var createDate: String? = null,
    var status: Int? = null
)
