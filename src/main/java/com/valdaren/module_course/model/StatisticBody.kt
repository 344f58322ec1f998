/*
 * Carries chapter, course and lecturer ids; each is nullable, defaulting to 0.
 */
package com.valdaren.module_course.model

data class StatisticBody(
        var chapterKid: Long? = 0,
        var courseId: Long? = 0,
        var lecturerId: Long? = 0
)
