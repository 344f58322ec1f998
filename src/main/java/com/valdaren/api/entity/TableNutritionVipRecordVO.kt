/*
 * Holds one nutrition VIP record as a mutable data class. Every property is nullable and defaults
 * to null, so an instance can start empty and be filled field by field.
 */
package com.valdaren.api.entity

/**
 * Dates and times are kept as plain strings, not parsed types.
 */
data class TableNutritionVipRecordVO(var freeTimes: Int?= null,
                                     var createUserId:Long? = null ,
                                     var lastUpdateDate: String?= null ,
                                     var lastUpdateUserId: Long?= null ,
                                     var recordName: String?= null ,
                                     var kid: Long?= null ,
                                     var currentDateTime: String?= null ,
                                     var beginTime: String?= null ,
                                     var endTime: String?= null ,
                                     var totalFreeTimes: Int?= null ,
                                     var createDate: String?= null ) {
}
