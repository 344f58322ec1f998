/*
 * Holds one live-session entry as a mutable data class whose fields are all nullable and default
 * to empty text or zero.
 */
package com.valdaren.module_course.model

/**
 * Every parameter has a default, so the class can be built with no arguments and filled in field
 * by field.
 */
data class HomeLiveInfo (var beginTime: String? = "",
                         var endTime: String? = "",
                         var kid: Long? = 0,
                         var name: String? = "",
                         var remark: String? = "",
                         var special: String? = "",
                         var userId: Long? = 0,
                         var userImg: String? = "",
                         var userName: String? = "",
                         var userUnit: String? = "",
                         var status: Int? = 0,
                         var online: Long? = 0)
