/*
 * Holds one session status record in a data class whose properties are all mutable, nullable and
 * default to null, so an instance can be built empty and filled in later.
 */
package com.valdaren.api.entity

/**
 * Because it is a data class, equals, hashCode and copy use all twenty properties; dates are kept
 * as unparsed strings.
 */
data class ImSessionStatus(

    var ext: String? = null,
    var relationType: String? = null,
    var adminUserId: String? = null,
    var batchNo: Long? = null,
    var createUserId: Long? = null,
    var lastUpdateDate: String? = null,
    var lastUpdateUserId: Long? = null,
    var kid: Long? = null,
    var description: String? = null,
    var relationId: String? = null,
    var sessionId: String? = null,
    var userName: String? = null,
    var userId: String? = null,
    var tags: String? = null,
    var sessionType: String? = null,
    var state: Int? = null,
    var adminUserType: String? = null,
    var latestLogKid: Long? = null,
    var channelCode: String? = null,
    var createDate: String? = null

)
