/*
 * Holds one service plan detail record as mutable properties, each nullable and defaulting to
 * null, so an instance can be built with no arguments and filled in field by field.
 */
package com.valdaren.api.entity

/**
 * As a data class, its equals, hashCode and copy cover all twenty properties.
 */
data class HealthServicePlanDetail(
        var createUserId: Long? = null,
        var quantity: Int? = null,
        var appName: String? = null,
        var lastUpdateDate: String? = null,
        var lastUpdateUserId: Long? = null,
        var kid: Long? = null,
        var contentId: Long? = null,
        var descType: Int? = null,
        var needOrderId: Long? = null,
        var recommendDesc: String? = null,
        var unit: Int? = null,
        var videoDuration: Int? = null,
        var videoUrl: String? = null,
        var merchantId: Long? = null,
        var price: Double? = null,
        var videoCover: String? = null,
        var servicePlanId: Long? = null,
        var contentType: Int? = null,
        var skuId: Long? = null,
        var createDate: String? = null
)
