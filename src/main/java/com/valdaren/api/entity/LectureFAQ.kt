/*
 * Holds one question with its answer, asker and lecturer details as a mutable data class.
 */
package com.valdaren.api.entity

/**
 * All thirteen properties are nullable and default to null, so a no-argument instance is valid,
 * and equality compares every property.
 */
data class LectureFAQ(
        var answerCreateDate: String? = null
        , var question: String? = null
        , var questionCreateDate: String? = null
        , var source: String? = null
        , var userName: String? = null
        , var liveId: Long? = null
        , var userId: Long? = null
        , var duration: String? = null
        , var lecturerId: Long? = null
        , var userIconImg: String? = null
        , var answer: String? = null
        , var lecturerName: String? = null
        , var sourceType: String? = null)
