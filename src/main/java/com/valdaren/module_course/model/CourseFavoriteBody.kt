/*
 * Carries a list of target kid strings plus one target type string.
 */
package com.valdaren.module_course.model

data class CourseFavoriteBody(
    var targetKids: List<String>? = emptyList(),
    var targetType: String? = ""
)
