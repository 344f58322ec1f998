/*
 * Same paging shape as LecturerInfo, but its entities are QuestionEntity items.
 */
package com.valdaren.module_course.model

data class LecturerQuestionModel(
    var pageNo: Int? = 0,
    var pageSize: Int? = 0,
    var entities: List<QuestionEntity>? = listOf(),
    var count: Int? = 0,
    var excludeFields: Any? = Any()
)
