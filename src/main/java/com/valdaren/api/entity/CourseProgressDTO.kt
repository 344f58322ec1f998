/*
 * Pairs a course and user id with a list of progress items; every field is nullable and defaults
 * to null.
 */
package com.valdaren.api.entity

data class CourseProgressDTO(
        var data: List<CourseProgressItemDTO>? = null,  // 	array
        var courseId: Long? = null,// 	长整型
        var userId: Long? = null // 	长整型
)
