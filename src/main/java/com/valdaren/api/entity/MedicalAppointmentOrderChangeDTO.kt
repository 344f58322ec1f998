/*
 * Carries a new exam date and time slot for the existing order given by kid; every field defaults
 * to null.
 */
package com.valdaren.api.entity

data class  MedicalAppointmentOrderChangeDTO(

        /** 体检时段Id  */
        var examTimeIntervalId: Long? = null,

        /** 体检参加日期  */
        var examDate: String? = null,

        /** 体检时段组合值  */
        var examTimeIntervalContent: String? = null,

        /** 原预约订单ID  */
        var kid: Long? = null)
