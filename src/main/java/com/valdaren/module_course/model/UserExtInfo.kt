/*
 * Mutable data class of three strings, all with defaults, so it needs no arguments.
 */
package com.valdaren.module_course.model

data class UserExtInfo(
    var special: String = "",
    var unit: String = "",
    var userQr: String? = ""
)
