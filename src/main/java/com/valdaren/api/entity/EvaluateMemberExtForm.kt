/*
 * Carries extra evaluation data for one member: body measures, exercise habits, forbidden foods,
 * eating places, and create or update audit fields.
 */
package com.valdaren.api.entity

/**
 * Every property defaults to null, so any subset may be set.
 */
data class EvaluateMemberExtForm(
    var createUserId: Long? = null,
    var lastUpdateDate: String? = null,
    var lastUpdateUserId: Long? = null,
    var kid: Long? = null,
    var weight: Int? = null,
    var delFlag: Int? = null,
    var memberKid: Long? = null,
    var foodForbidArray: List<String>? = null,
    var sportCount: Int? = null,
    var eatPlaceArray: List<String>? = null,
    var waterQuality: Long? = null,
    var sportDuration: Int? = null,
    var createDate: String? = null,
    var height: Int? = null,
    var pregnant: Int? = null
)
