/*
 * The push result: a Long kid and a Long timestamp, both nullable.
 */
package com.valdaren.im.http

data class AppPushResp(
    var kid: Long? = null,
    var timestamp: Long? = null
)
