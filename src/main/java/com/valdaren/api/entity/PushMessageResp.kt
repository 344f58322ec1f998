/*
 * Pairs a kid with a timestamp, both nullable Longs defaulting to null.
 */
package com.valdaren.api.entity

data class PushMessageResp (
var kid : Long? =null,
var timestamp : Long?=null
)
