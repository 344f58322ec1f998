/*
 * Holds one appointment order's fields as mutable, nullable properties that default to null, so
 * any subset may be set.
 */
package com.valdaren.api.entity

/**
 * Times and dates are plain strings, not parsed values; payAmount is a Long while commissionRate
 * is a Double.
 */
data class ExpertAppointmentOrder(
        var commissionRate: Double?=null,
        var createUserId: Long?=null,
        var payTime: String?=null,
        var lastUpdateDate: String?=null,
        var lastUpdateUserId: Long?=null,
        var placeTime: String?=null,
        var kid: Long?=null,
        var delFlag: Int?=null,
        var payAmount: Long?=null,
        var dataId: Long?=null,
        var payChannel: Int?=null,
        var state: Int?=null,
        var createDate: String?=null
)
