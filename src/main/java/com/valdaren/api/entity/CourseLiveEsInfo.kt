/*
 * Holds one course or live session record as a flat set of mutable, nullable fields, with times
 * and dates kept as plain strings.
 */
package com.valdaren.api.entity

/**
 * Every property defaults to null, so an instance can be built with no arguments and filled in
 * later; equals, hashCode and copy cover all nineteen properties.
 */
data class CourseLiveEsInfo(
        var courseType:Int?=null,
        var subTheme:String?=null,
        var coverPhoto:String?=null,
        var lecturer:Long?=null,
        var completed:Int?=null,
        var recommandFlag:Int?=null,
        var hotFlag:Int?=null,
        var sortNo:Int?=null,
        var coursePrice:Double?=null,
        var publicityCover:String?=null,
        var startTime:String?=null,//开始时间
        var theme:String?=null,
        var cooperationId:Long?=null,
        var endTime:String?=null,
        var id:Long?=null,
        var category:String?=null,
        var introduction:String?=null,
        var createDate:String?=null,
        var status:Int?=null
)
