/*
 * Holds one appointment order's details: meal, hospital, exam date and slot text, amount paid,
 * order status and whether the booking can be changed.
 */
package com.valdaren.api.entity

/**
 * All ten properties are nullable vars defaulting to null, so an empty instance can be built and
 * then filled field by field.
 */
data class MedicalAppointmentOrderAppVO(

        /** 是否可以修改预约  */
        var canUpdateStatus: Int? = null,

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

        /** 预约编号  */
        var kid: Long? = null,

        /** 订单状态  */
        var orderStatus: Int? = null,

        /** 医院名称  */
        var hospitalName: String? = null,

        /** 预约项目名称  */
        var mealName: String? = null)
