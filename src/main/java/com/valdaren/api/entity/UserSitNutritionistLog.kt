package com.valdaren.api.entity

/**
 * "createUserId" : 0,
 * "lastUpdateDate" : "",
 * "lastUpdateUserId" : 0,
 * "kid" : 0,
 * "operationRole" : 0,
 * "appointmentEndTime" : "",
 * "delFlag" : 0,
 * "userName" : "",
 * "appointmentStartTime" : "",
 * "operationId" : 0,
 * "nutritionitId" : 0,
 * "operationType" : 0,
 * "appointmentDate" : "",
 * "createDate" : ""
 */
data class UserSitNutritionistLog(
        var createUserId:Long?=null,
        var lastUpdateDate: String?=null,
        var lastUpdateUserId:Long?=null,
        var kid:Long?=null,
        var operationRole:Int?=null,
        var appointmentEndTime:String?=null,
        var delFlag:Int?=null,
        var userName:String?=null,
        var appointmentStartTime:String?=null,
        var operationId: Long?=null,
        var nutritionitId:Long?=null,
        var operationType:Int?=null,
        var appointmentDate:String?=null,
        var createDate:String?=null
)
