/*
 * Holds one IM message with its sender, receiver, session, payload and timestamp; every field is
 * nullable and defaults to null.
 */
package com.valdaren.im.http

data class MessageWrapper(var toAccount:String?=null,var toType:String?=null,var fromType:String?=null,var payload:MessagePayload?=null,var kid:Long?=null,var fromAccount:String?=null,
                          var sessionType:String?=null,var sessionId:String?=null,var state:Int?=null,var channelCode:String?=null,var timestamp:Long?=null)
