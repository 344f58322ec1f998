package com.valdaren.api.entity

/**
 * "createUserId" : 0,
 * "lastUpdateDate" : "",
 * "lastUpdateUserId" : 0,
 * "kid" : 0,
 * "shelveFlag" : 0,
 * "delFlag" : 0,
 * "tagName" : "",
 * "createDate" : ""
 */
data class UserSitNutritionistTag(
        var createUserId:Long?=null,
        var lastUpdateDate:String?=null,
        var lastUpdateUserId:Long?=null,
        var kid:Long?=null,
        var shelveFlag:Int?=null,
        var delFlag:Int?=null,
        var tagName:String?=null,
        var createDate:String?=null
)
