/*
 * Progress for one chapter and section; every field defaults to zero.
 */
package com.valdaren.module_course.model

data class RecordProgressData(
    var chapter: Int? = 0,
    var progress: Int? = 0,
    var section: Int? = 0
)
