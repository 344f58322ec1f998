/*
 * Course payment fields, each nullable and defaulting to zero.
 */
package com.valdaren.module_course.model

data class CoursePayBody(var courseType: Int? = 0,var kid: Long? = 0,var payChannel:Int? = 0,
                         var paySource: Int? = 0,var payment:Int? = 0,var price: Int? = 0)
