package com.valdaren.module_course.model

/**
 * 请求提问body
 */
data class PutQuestionBody (
        var createDate: String? = null,
        var createUserId: Long? = null,
        var delFlag: Int? = null,
        var kid: Long? = null,
        var lastUpdateDate: String? = null,
        var lastUpdateUserId: Long? = null,
        var lecturerId: Long? = 0,
        var liveId: Long? = 0,
        var question: String? = "",
        var questionStatus: Int? = null,
        var userId: Long? = 0,
        var userName: String? = null
)
