/*
 * Carries course entities in a non-null list that defaults to empty.
 */
package com.valdaren.discover.model

import com.valdaren.module_course.model.CourseClassifyEntity

class NpHomeCourseInfo {
    var courseList: List<CourseClassifyEntity> = listOf()
}
