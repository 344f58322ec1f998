/*
 * Paged Entity list whose page fields are untyped, each defaulting to a bare Any.
 */
package com.valdaren.module_course.model

data class CourseHomeInfo(var entities: List<Entity>? = emptyList(),
                          var pageNo: Any? = Any(),var pageSize: Any? = Any())
