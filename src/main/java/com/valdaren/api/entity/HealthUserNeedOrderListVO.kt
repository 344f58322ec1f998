/*
 * One row of a health need order list, holding need types as strings where HealthUserNeedDTO uses
 * Long ids.
 */
package com.valdaren.api.entity

/**
 * Dates are kept as plain strings, and every field defaults to null, so a row may be partly
 * filled.
 */
data class HealthUserNeedOrderListVO(
        var needId:Long?=null,
        var needTypes:MutableList<String>?=null,
        var voType:Int?=null,
        var needDate:String?=null,
        var kid:Long?=null,
        var description:String?=null,
        var handleDate:String?=null,
        var shopId:Long?=null,
        var userNickName:String?=null,
        var userId:Long?=null,
        var status:Int?=null
)
