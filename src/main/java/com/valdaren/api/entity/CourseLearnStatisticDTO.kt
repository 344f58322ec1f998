/*
 * Holds nullable lecturer, course and chapter ids, each defaulting to null.
 */
package com.valdaren.api.entity

data class CourseLearnStatisticDTO(
    var lecturerId:Long?=null,
    var courseId:Long?=null,
    var chapterKid:Long?=null,
)
