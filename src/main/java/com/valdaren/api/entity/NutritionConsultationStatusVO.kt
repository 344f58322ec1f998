/*
 * Holds one consultation record's id, type, start and end times, lock purchase flag and status.
 */
package com.valdaren.api.entity

/**
 * Every property defaults to null, so the class can be built with no arguments and then filled.
 */
data class NutritionConsultationStatusVO(

    // 该订单在营养方案表的唯一id
	var recordId:Long?=null,

    // 记录类型
	var recordType:Int?=null,

    // 开始时间
	var startTime:String? = null,

    // 结束时间
	var endTime:String? = null,

    // 是否购买锁定方案
	var lockBought:Boolean?=null,

    // 当前状态
	var status:Int?=null

)
