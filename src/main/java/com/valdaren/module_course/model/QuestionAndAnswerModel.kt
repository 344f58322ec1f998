package com.valdaren.module_course.model

/**
 * 互动提问
 */
data class QuestionAndAnswerModel(
    var count: Int?=0,
    var entities: List<QuestionAndAnswerEntity>?=emptyList(),
    var pageNo: Int?=0,
    var pageSize: Int?=0
)
