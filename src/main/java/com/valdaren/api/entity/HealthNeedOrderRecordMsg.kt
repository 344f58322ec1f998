/*
 * Defines a plain mutable record of twenty-one nullable fields for a message's sender, recipient,
 * content and timestamps, with no behaviour beyond what a Kotlin data class generates.
 */
package com.valdaren.api.entity

/**
 * Every parameter defaults to null, so callers can build an empty instance and fill fields later;
 * the generated equals, hashCode and copy cover all fields, and dates stay unparsed strings.
 */
data class HealthNeedOrderRecordMsg(
	var ext:String? = null,
	var fromNick:String? = null,
	var createUserId:Long? = null,
	var toAccount:String? = null,
	var msgType:String? = null,
	var fromClientIp:String? = null,
	var lastUpdateDate:String? = null,
	var lastUpdateUserId:Long? = null,
	var kid:Long? = null,
	var fromAccount:String? = null,
	var fromClientType:String? = null,
	var fromDeviceId:String? = null,
	var needOrderId:Long? = null,
	var eventType:Int? = null,
	var body:String? = null,
	var delFlag:Int? = null,
	var msgidClient:String? = null,
	var fromClientPort:String? = null,
	var msgTimestamp:String? = null,
	var attach:String? = null,
	var createDate:String? = null
)
