/*
 * Mutable record holding a user id, begin and end times as strings, and creation and update audit
 * fields.
 */
package com.valdaren.api.entity

/**
 * Every property defaults to null, so an instance can be built empty and filled in later.
 */
data class VipThroughTrain (
    var createUserId: kotlin.Long? = null,
    var lastUpdateDate: kotlin.String? = null,
    var lastUpdateUserId: kotlin.Long? = null,
    var kid: kotlin.Long? = null,
    var beginTime: kotlin.String? = null,
    var endTime: kotlin.String? = null,
    var userId: kotlin.Long? = null,
    var createDate: kotlin.String? = null
) {

}
