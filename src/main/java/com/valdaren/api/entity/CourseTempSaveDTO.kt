package com.valdaren.api.entity

/**
 * Every property is nullable and defaults to null, so the class can be built with no arguments,
 * and an unset field stays null rather than zero or empty. equals, hashCode and copy cover all
 * fields, and copy shares the same chapters list.
 */
data class CourseTempSaveDTO (

    var courseType : Int? = null,
    //创建人id
    var createUserId : Long? = null,
    //课程副标题
    var subTheme : String? = null,
    //课程章节
    var chapters : List<CourseChapterTemp>? = null,
    //最后更新时间
    var lastUpdateDate : String? = null,
    var kid : Long? = null,
    //推荐标志 1:推荐 0:不推荐
    var recommandFlag : Int? = null,
    //删除标志0未删除1删除
    var delFlag : Int? = null,
    //推荐的商品id, 格式为 ,12345,12346,
    var recommendGoodsIds : String? = null,
    //课程节数
    var sectionCount : Int? = null,
    //课程价格
    var coursePrice : Double? = null,
    //宣传封面
    var publicityCover : String? = null,
    //开课时间
    var startTime : String? = null,
    //课程主题
    var theme : String? = null,
    //合作商id
    var cooperationId : Long? = null,
    //课程简介
    var introduction : String? = null,
    //创建日期
    var createDate : String? = null,
    //课程标签
    var courseTag : String? = null,
    var lastUpdateUserId : Long? = null,
    //课程封面
    var coverPhoto : String? = null,
    //课程讲师
    var lecturer : Long? = null,
    //课程是否已全部填充 0:未 1:已
    var completed : Int? = null,
    //是否为热门课程：1：是 0：不是
    var hotFlag : Int? = null,
    //排序序号,用于推荐课程的排序
    var sortNo : Int? = null,
    //课程状态
    var courseStatus : Int? = null,
    //上架标志
    var shelveFlag : Int? = null,
    //结束时间
    var endTime : String? = null,
    var baseColor : String? = null,
    //课程分类
    var category : String? = null

)
