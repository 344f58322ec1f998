/*
 * Filter criteria for listing health need orders, with start and end string pairs bounding both
 * creation time and access time.
 */
package com.valdaren.api.entity

/**
 * Only a single need type id can be given here, unlike the list held by HealthUserNeedDTO.
 */
data class HealthUserNeedOrderListDTO(
        var createStartTime:String?=null,
        var accessOrderEndTime:String?=null,
        var accessOrderStartTime:String?=null,
        var createEndTime:String?=null,
        var needType:Long?=null,
        var shopId:Long?=null,
        var userName:String?=null,
        var userId:Long?=null,
        var status:Int?=null
)
