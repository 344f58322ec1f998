package com.valdaren.module_course.model

import java.io.Serializable

/**
 * @Description 课程列表Entity
 */
data class CourseClassifyEntity(
    var commentCount: Long? = 0,
    var completed: Int? = 0,
    var coursePrice: Double? = 0.toDouble(),
    var vipPrice: Double? = 0.toDouble(),
    var joinVip: Boolean? = null,
    var courseType: Int? = 0,
    var coverPhoto: String? = "",
    var hasPaid: Int? = 0,
    var hotFlag: Int? = 0,
    var kid: Long? = 0,
    var lecturer: Long? = 0,
    var sectionCount: Int? = 0,
    var theme: String? = "",
    var subTheme: String? = "",
    var user: UserInfo? = UserInfo(),
    var viewCount: Long? = 0,
    var onlines: Long = 0,
    var joinCount: Long? = 0,
    var startTime: String = "",
    var createDate: String = "",
    var buyFlag: Boolean? = null,
    var merchantName: String? = null//商户名称
) : Serializable
