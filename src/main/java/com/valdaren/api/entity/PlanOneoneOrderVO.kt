/*
 * Holds one service plan order record: ids for user, nutritist, plan and order, a Long price,
 * duration and unit, video details and a nested UserSimpleVO.
 */
package com.valdaren.api.entity

/**
 * Every property is a mutable nullable var that defaults to null, so an empty instance can be
 * filled field by field.
 */
data class PlanOneoneOrderVO (

        var nutritistIdUserImg:String?= null,

        var placeTime:String? = null,

        var descType:Int? = null,

        var recommendDesc:String? = null,

        var userId:Long? = null,

        var nutritistId:Long? = null,

        var duration:Int? = null,

        var nutritistIdUserName:String? = null,

        var unit:Int? = null,

        var videoDuration:Int? = null,

        var videoUrl:String? = null,

        var price:Long? = null,

        var videoCover:String? = null,

        var servicePlanId:Long? = null,

        var user:UserSimpleVO? = null,

        var planOrderId:Long? = null
)
