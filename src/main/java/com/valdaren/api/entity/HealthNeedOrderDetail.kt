/*
 * Holds one resource record linked to an order through needOrderId, with each field nullable and
 * defaulting to null.
 */
package com.valdaren.api.entity

/**
 * Dates are plain strings, so their format is not checked here.
 */
data class HealthNeedOrderDetail(
        var duration: Int? = null,
        var createUserId: Long? = null,
        var resourceUrl: String? = null,
        var lastUpdateDate: String? = null,
        var lastUpdateUserId: Long? = null,
        var coverImage: String? = null,
        var kid: Long? = null,
        var needOrderId: Long? = null,
        var createDate: String? = null,
        var resourceType: Int? = null
)
