package com.valdaren.module_course.model

/**
 * 问答数据
 */
data class QuestionAndAnswerEntity(
    var answer: String? = "",
    var answerCreateDate: String? = "",
    var duration: String? = "",
    var lecturerId: Long? = 0L,
    var lecturerName: String? = "",
    var liveId: Long? = 0L,
    var question: String? = "",
    var questionCreateDate: String? = "",
    var source: String? = "",
    var sourceType: String? = null,
    var userId: Long? = 0L,
    var userName: String? = "",
    var questionStatus: Int ? = 0
)
