/*
 * Holds one flat record of nullable, mutable fields. Stored Long amounts such as money and
 * settleMoney sit beside String fields such as showMoney and showSettleMoney, and start/end pairs
 * for age, pay time, bespeak date and time range sit beside single values.
 */
package com.valdaren.api.entity

/**
 * Every property defaults to null, so an instance can be built with no arguments and filled later.
 * The generated equals, hashCode and copy use all forty properties, and copy shares both lists
 * rather than cloning them.
 */
data class DiagnosisReservationVO(
    var startAge: Int? = null,
    var createUserId: Long? = null,
    var userImg: String? = null,
    var payTime: String? = null,
    var lastUpdateDate: String? = null,
    var userSequence: Int? = null,
    var kid: Long? = null,
    var userPhone: String? = null,
    var endTimeRangeStr: String? = null,
    var showMoney: String? = null,
    var userAge: Int? = null,
    var exportPhone: String? = null,
    var exporttUrlList: List<String>? = null,
    var exportDesc: String? = null,
    var beginTimeRange: String? = null,
    var scheduleCode: String? = null,
    var settleMoney: Long? = null,
    var bespeakDate: String? = null,
    var bespeakStatus: Int? = null,
    var endPayTime: String? = null,
    var showSettleMoney: String? = null,
    var exportId: Long? = null,
    var startPayTime: String? = null,
    var userUrl: String? = null,
    var createDate: String? = null,
    var notice: Int? = null,
    var startBespeakDate: String? = null,
    var endBespeakDate: String? = null,
    var userSex: Int? = null,
    var lastUpdateUserId: Long? = null,
    var completeTime: String? = null,
    var exportName: String? = null,
    var userName: String? = null,
    var userSeqStr: String? = null,
    var endAge: Int? = null,
    var money: Long? = null,
    var exportUrl: String? = null,
    var endTimeRange: String? = null,
    var userUrlList: List<String>? = null,
    var startTimeRange: String? = null
)
