/*
 * Carries an amount tied to a course and a user; every field is nullable and defaults to null.
 */
package com.valdaren.api.entity

data class LecturerProfitDetailVO(
        var amount: Double? = null,
        var courseName: String? = null,
        var userName: String? = null,
        var courseId: Long? = null,
        var userId: Long? = null
)
