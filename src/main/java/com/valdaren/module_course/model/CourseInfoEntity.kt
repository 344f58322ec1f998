/*
 * Titled, mutable SectionInfo list declared Serializable; each instance gets its own empty list.
 */
package com.valdaren.module_course.model

import java.io.Serializable

data class CourseInfoEntity(var sections: MutableList<SectionInfo> = arrayListOf(), var title: String? = "") : Serializable {
}
