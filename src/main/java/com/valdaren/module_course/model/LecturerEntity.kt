/*
 * Mutable profile record for one lecturer; every property has a default, so instances can be built
 * without arguments, and only isHideFollow is non-nullable.
 */
package com.valdaren.module_course.model

data class LecturerEntity(
    var createDate: String? = "",
    var followFlag: Int? = 0,
    var kid: Long? = 0,
    var recommendFlag: Int? = 0,
    var userDesc: String? = "",
    var userId: Long? = 0,
    var userImg: String? = "",
    var userName: String? = "",
    var userPhone: String? = "",
    var userSpecial: String? = "",
    var userUnit: String? = "",
    var isFollow: Boolean? = false,
    var isHideFollow: Boolean = false
)
