/*
 * Mutable holder of nullable values: audit ids and dates, integer settings, and five numbered
 * times and prices, each set also held as a list.
 */
package com.valdaren.api.entity

/**
 * Every property defaults to null, so an empty instance can be built; the numbered fields and the
 * lists are set independently.
 */
data class LectureLiveConfig(
    var createUserId: Long? = null,
    var lastUpdateDate: String? = null,
    var lastUpdateUserId: Long? = null,
    var kid: Long? = null,
    var remind: Int? = null,
    var time1: String? = null,
    var time2: String? = null,
    var time3: String? = null,
    var times: List<String>? = null,
    var time4: String? = null,
    var record: Int? = null,
    var noEdit: Int? = null,
    var price5: Double? = null,
    var price3: Double? = null,
    var prices: List<Double>? = null,
    var time5: String? = null,
    var price4: Double? = null,
    var price1: Double? = null,
    var createDate: String? = null,
    var price2: Double? = null
)
