/*
 * Carries order fields as mutable nullable strings, each defaulting to null, so an instance can be
 * built with no arguments.
 */
package com.valdaren.api.entity

data class RBOrderInfo(var localOrderNo:String?=null,
                       var orderNo:String?=null,
                       var startTime:String?=null,
                       var endTime:String?=null,
                       var channelId:String?=null,
                       var checkfile:String?=null,
                       var productNo:String?=null)
