/*
 * Holds the fields of one session record as a mutable data class whose properties are all nullable
 * and default to null.
 */
package com.valdaren.im.http

/**
 * Because every parameter has a default, ImSessionStatus() builds an empty instance, and generated
 * equality compares all seventeen properties.
 */
data class ImSessionStatus(
        var ext: String? = null,
        var adminUserId: String? = null,
        var batchNo: Long? = null,
        var createUserId: Long? = null,
        var lastUpdateDate: String? = null,
        var lastUpdateUserId: Long? = null,
        var kid: Long? = null,
        var description: String? = null,
        var sessionId: String? = null,
        var userId: String? = null,
        var tags: String? = null,
        var sessionType: String? = null,
        var state: Int? = null,
        var adminUserType: String? = null,
        var latestLogKid: Long? = null,
        var channelCode: String? = null,
        var createDate: String? = null
)
