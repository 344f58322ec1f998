package com.valdaren.module_course.model

/**
 * description: 讲师答疑结构对象
 */
data class LecturerAnswerBody(
    var answer: String? = "",
    var createDate: String? = "",
    var createUserId: Long? = null,
    var delFlag: Int? = null,
    var duration: Long? = null,
    var kid: Long? = null,
    var lastUpdateDate: String? = "",
    var lastUpdateUserId: Long? = null,
    var lecturerId: Long? = null,
    var lecturerName: String? = "",
    var liveId: Long? = null,
    var questionId: Long? = null,
    var source: String? = "",
    var sourceType: Int? = null
)
