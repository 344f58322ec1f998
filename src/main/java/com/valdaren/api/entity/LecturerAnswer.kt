/*
 * Holds one lecturer's answer to a question as mutable fields that all default to null, so any
 * subset can be set.
 */
package com.valdaren.api.entity

/**
 * As a data class, equality and hashing compare all fourteen properties, including the timestamps.
 */
data class LecturerAnswer(
    var createUserId: Long? = null,
    var questionId: Long? = null,
    var lastUpdateDate: String? = null,
    var lastUpdateUserId: Long? = null,
    var kid: Long? = null,
    var source: String? = null,
    var delFlag: Int? = null,
    var liveId: Long? = null,
    var duration: Int? = null,
    var lecturerId: Long? = null,
    var answer: String? = null,
    var lecturerName: String? = null,
    var sourceType: Int? = null,
    var createDate: String? = null
)
