package com.valdaren.module_course.model

import com.valdaren.database.entity.UserInfo

/**
 * @param coursePrice：课程价格,
 * @param courseType：课程类型1微课2专栏,
 * @param coverPhoto：封面图,
 * @param hasPaid：0:未付费，1:已付费,
 * @param kid：课程kid,
 * @param lecturer：讲师用户,
 * @param sectionCount：章节数,
 * @param theme：课程主题,
 * @param user：讲师,
 * @param viewCount：查看数
 */
data class CourseEntity(
    var commentCount: Long? = 0,
    var coursePrice: Double? = 0.0,
    var courseType: Int? = 0,
    var coverPhoto: String? = "",
    var hasPaid: Int? = 0,
    var kid: Long? = 0,
    var lecturer: Long? = 0,
    var sectionCount: Int? = 0,
    var theme: String? = "",
    var user: UserInfo? = null,
    var viewCount: Long? = 0,
    var completed: Int? = 0,//0：否;1：是
    var hotFlag:Int? = 0//0:不是热销标签;1:热销标签
)
