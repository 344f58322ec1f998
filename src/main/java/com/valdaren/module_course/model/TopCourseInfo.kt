package com.valdaren.module_course.model

/**
 *Describe:置顶课程信息
 */
data class TopCourseInfo(
        var commentCount: Long? = 0,
        var coursePrice: Double? = 0.0,
        var coverPhoto: String? = "",
        var kid: Long? = 0,
        var lecturerId: Long? = 0,
        var lecturerName: String? = "",
        var lecturerIconImg: String? = "",
        var sort: Int? = 0,
        var theme: String? = "",
        var viewCount: Long? = 0,
        var courseType: Int? = 0,
        var completed: Int? = 0,
        var buyFlag: Int? = 0
)
