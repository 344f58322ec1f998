package com.valdaren.api.entity

/**
 * All fields default to null; completed and bayFlag are Int rather than Boolean, and the date
 * fields stay unparsed strings.
 */
data class PersonCourseVO (
        var courseType: Int? = null, //课程类型
        var coverPhoto: String? = null, //封面图片
        var lecturer: Long? = null, //讲师ID
        var completed: Int? = null, //是否完成
        var bayFlag: Int? = null, //是否购买
        var lecturerName: String? = null, //  讲师名称
        var lecturerUnit: String? = null, //讲师单位
        var coursePrice: Double? = null,//课程价格
        var startTime: String? = null,//开始时间
        var theme: String? = null,//课程主题
        var endTime: String? = null,//结束时间
        var id: Long? = null,//课程id
        var introduction: String? = null,//简介
        var createDate: String? = null,//创建时间
        var status: Int? = null//状态
)
