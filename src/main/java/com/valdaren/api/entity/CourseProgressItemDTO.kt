/*
 * One progress value for a chapter and section; every field is nullable and defaults to null.
 */
package com.valdaren.api.entity

data class CourseProgressItemDTO(
        var chapter: Int? = null,
        var progress: Int? = null,
        var section: Int? = null
)
