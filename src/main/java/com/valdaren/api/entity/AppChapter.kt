/*
 * Groups a chapter title with its list of CourseChapterVO sections, and either may be null.
 */
package com.valdaren.api.entity

data class AppChapter(
        var title: String? = null,
        /**
         * 目录列表
         */
        var sections: List<CourseChapterVO>? = null)
