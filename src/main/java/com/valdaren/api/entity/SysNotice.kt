/*
 * Carries one notice record: content, publication state and audit fields, with dates kept as
 * strings.
 */
package com.valdaren.api.entity

/**
 * Every property defaults to null, so an instance can be built with no arguments.
 */
data class SysNotice (
var pubStatus:Int?=null,
var createUserId:Long?=null,
var lastUpdateDate:String?=null,
var lastUpdateUserId:Long?=null,
var kid:Long?=null,
var pubTime:String?=null,
var description:String?=null,
var delFlag:Int?=null,
var title:String?=null,
var content:String?=null,
var tags:String?=null,
var imageUrls:String?=null,
var pubType:String?=null,
var createDate:String?=null,
var resourceType:String?=null

)
