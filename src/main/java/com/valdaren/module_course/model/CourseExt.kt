/*
 * Holds three nullable string properties, each defaulting to an empty string.
 */
package com.valdaren.module_course.model

data class CourseExt(
    var additionalProp1: String? = "",
    var additionalProp2: String? = "",
    var additionalProp3: String? = ""
)
