/*
 * Groups a booking's meal, hospital, exam date and time slot with the payment amount, channel and
 * openId, and has no kid field.
 */
package com.valdaren.api.entity

/**
 * All eight properties are nullable vars defaulting to null, so an instance can be built with no
 * arguments.
 */
data class MedicalAppointmentOrderDTO(

        /** 体检时段Id  */
        var examTimeIntervalId: Long? = null,

        /** 预约项目ID  */
        var mealId: Long? = null,

        /** 支付金额  */
        var payAmount: Long? = null,

        /** 体检参加日期  */
        var examDate: String? = null,

        /** 体检时段组合值  */
        var examTimeIntervalContent: String? = null,

        /** 医院ID  */
        var hospitalId: Long? = null,

        /** openId  */
        var openId: String? = null,

        /** 支付渠道  */
        var payChannel: Int? = null)
