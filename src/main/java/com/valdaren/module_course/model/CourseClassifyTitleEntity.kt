/*
 * Holds one category record: its name, creation and update fields, sort order, icon and selection
 * flag. Every property is mutable and has a default, so an instance can be built with no
 * arguments.
 */
package com.valdaren.module_course.model

data class CourseClassifyTitleEntity(
        var categoryName: String = "",
        var createDate: String? = "",
        var createUserId: Long? = 0,
        var delFlag: Int? = 0,
        var id: Any? = Any(),
        var kid: Long = 0,
        var lastUpdateDate: String? = "",
        var lastUpdateUserId: Long? = 0,
        var sortNo: Int? = 0,
        var icon: String? = "",
        var isSelect: Boolean = false,
        var mipmapUrl: Int? = -1
)
