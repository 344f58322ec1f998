/*
 * A mutable record of order fields: IDs, a status code, a description, an image URL and dates kept
 * as plain strings.
 */
package com.valdaren.api.entity

/**
 * Every property is nullable and defaults to null, so any subset may be given. Equality and
 * hashing follow the current values.
 */
data class HealthServiceOrder(
    var thirdServerId: Long? = null,
    var createUserId: Long? = null,
    var lastUpdateDate: String?= null,
    var lastUpdateUserId: Long? = null,
    var imageUrl: String?= null,
    var kid: Long? = null,
    var orderStatus: Int? = null,
    var needOrderId: Long? = null,
    var userId: Long? = null,
    var orderDesc: String?= null,
    var createDate: String?= null
)
