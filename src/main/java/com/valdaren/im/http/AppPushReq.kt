/*
 * A request carrying one message payload between two accounts; every field is nullable and
 * defaults to null.
 */
package com.valdaren.im.http

data class AppPushReq(
    var toAccount: String? = null,
    var toType: String? = null,
    var fromType: String? = null,
    var payload: MessagePayload? = null,
    var fromAccount: String? = null,
    var sessionType: String? = null,
    var channelCode: String? = null
)
