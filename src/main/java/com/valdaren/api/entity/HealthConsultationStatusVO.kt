package com.valdaren.api.entity

/**
 * 咨询状态
 */

data class HealthConsultationStatusVO(

    var recordId : Long ?= null,
    //是否正在咨询
    var consulting : Boolean ?= null,
    //开始时间
    var startTime : String ?= null,
    //结束时间
    var endTime : String ?= null,
    //角色类型
    var roleType : Int ?= null,
    //咨询是否被预约
    var lockBought : Boolean? = null
)
