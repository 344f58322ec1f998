/*
 * Carries a woman's profile and gestation data, such as weights and period dates, plus creation
 * and last-update audit fields, with no logic.
 */
package com.valdaren.api.entity

/**
 * Dates are plain strings, not parsed types, and every field defaults to null, so a no-argument
 * instance can be built.
 */
data class WomanInfo (
        var birthday: String?=null,
        var createUserId: Long?=null,
        var currentWeight: Double?=null,
        var lastUpdateDate: String?=null,
        var lastUpdateUserId: Long?=null,
        var dataType: Int?=null,
        var kid: Long?=null,
        var lastMenstrualPeriod: String?=null,
        var childbearingDay: String?=null,
        var beforeGestationWeight: Double?=null,
        var createDate: String?=null,
        var height: Int?=null,
        var womanName: String?=null
)
