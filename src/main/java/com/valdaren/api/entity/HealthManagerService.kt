/*
 * Mutable data class holding one manager service's prices, duration, video and audit fields, with
 * dates kept as plain strings.
 */
package com.valdaren.api.entity

/**
 * All sixteen properties default to null and take part in equality and copy, so two partial
 * instances with the same set values compare equal.
 */
data class HealthManagerService (
    var createUserId: Long? = null,
    var salePrice: Double? = null,
    var lastUpdateDate: String? = null,
    var lastUpdateUserId: Long? = null,
    var kid: Long? = null,
    var descType: Int? = null,
    var description: String? = null,
    var duration: Int? = null,
    var unit: Int? = null,
    var videoDuration: Int? = null,
    var videoUrl: String? = null,
    var price: Double? = null,
    var videoCover: String? = null,
    var servicePlanId: Long? = null,
    var managerServerId: Long? = null,
    var createDate: String? = null
)
