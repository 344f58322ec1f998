/*
 * Holds one live session entry for the home page. Every field is nullable and defaults to an empty
 * string or zero, so an instance can be built with no arguments.
 */
package com.valdaren.module_course.model

data class HomeLiveEntity(var beginTime: String? = "",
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
