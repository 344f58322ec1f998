/*
 * Bundles sender, recipient, session and channel fields with a ChatMessagePayload; all are
 * nullable and default to null.
 */
package com.valdaren.api.entity

data class PushMessageReq (
var toAccountName : String?=null,
var toAccount : String?=null,
var toType : String?=null,
var fromAccountName : String?=null,
var fromType : String?=null,
var payload : ChatMessagePayload? = null,
var fromAccount : String?=null,
var sessionType : String?=null,
var channelCode : String?=null
)
