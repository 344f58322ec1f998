/*
 * Carries just the payAmount, dataId and payChannel fields of ExpertAppointmentOrder, with
 * matching types.
 */
package com.valdaren.api.entity

data class ExpertAppointmentOrderDTO(
        var payAmount: Long?=null,
        var dataId: Long?=null,
        var payChannel: Int?=null
)
