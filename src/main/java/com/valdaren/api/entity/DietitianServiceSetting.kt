/*
 * Holds one service setting as mutable properties, all nullable.
 */
package com.valdaren.api.entity

/**
 * Dates are kept as plain strings, so nothing here checks their format.
 */
data class DietitianServiceSetting(var serviceType:Int?=null,var dietitianId:Long?=null,var servicePeriod:Int?=null,var createUserId:Long?=null,
                                   var servicePrice:Double?=null,var lastUpdateDate:String?=null,var lastUpdateUserId:Long?=null,var serviceStatus:Int?=null,
                                   var kid:Long?=null,var createDate:String?=null,var serviceTimeUnit:Int?=null)
