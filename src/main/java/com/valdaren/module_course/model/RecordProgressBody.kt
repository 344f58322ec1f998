/*
 * Groups per-section progress entries under one course id and user id.
 */
package com.valdaren.module_course.model

data class RecordProgressBody(
    var data: List<RecordProgressData>? = emptyList(),
    var courseId: Long? = 0,
    var userId: Long? = 0
)
