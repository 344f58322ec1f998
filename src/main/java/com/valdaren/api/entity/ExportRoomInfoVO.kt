/*
 * Carries a room's name, image, user count and its queue of consultation reservations.
 */
package com.valdaren.api.entity

data class ExportRoomInfoVO(

    /** 会诊队列*/
    var reservationList: List<DiagnosisReservationVO>?=null,
    var exportImg:String?=null,
    var userCount:Int?=null,
    var  exportName:String?=null
)
