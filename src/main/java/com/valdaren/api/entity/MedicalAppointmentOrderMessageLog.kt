/*
 * Data record for one message log entry of an order, holding key, order number, statuses, delete
 * flag and audit fields, all nullable.
 */
package com.valdaren.api.entity

data class MedicalAppointmentOrderMessageLog(
        var meassageStatus: Int? = null,
        var createUserId: Long? = null,
        var orderNo: String? = null,
        var lastUpdateDate: String? = null,
        var lastUpdateUserId: Long? = null,
        var kid: Long? = null,
        var orderStatus: Int? = null,
        var delFlag: Int? = null,
        var createDate: String? = null
)
