/*
 * Holds one record as a flat set of mutable, nullable fields, with dates and times kept as strings
 * and money amounts as Long values.
 */
package com.valdaren.api.entity

/**
 * Every parameter defaults to null, so an empty instance can be built and filled in later. As a
 * data class, its equals, hashCode, toString and copy use all twenty-two properties, so changing a
 * field changes its hash.
 */
data class DiagnosisReservation(
        var userSex: Int? = null,
        var createUserId: Long? = null,
        var payTime: String? = null,
        var lastUpdateDate: String? = null,
        var lastUpdateUserId: Long? = null,
        var userSequence: Int? = null,
        var kid: Long? = null,
        var completeTime: String? = null,
        var userName: String? = null,
        var userAge: Int? = null,
        var money: Long? = null,
        var exportUrl: String? = null,
        var beginTimeRange: String? = null,
        var endTimeRange: String? = null,
        var scheduleCode: String? = null,
        var settleMoney: Long? = null,
        var bespeakDate: String? = null,
        var bespeakStatus: Int? = null,
        var exportId: Long? = null,
        var userUrl: String? = null,
        var createDate: String? = null,
        var notice: Int? = null
)
