/*
 * Holds one row of lecturer account period detail as twenty nullable, mutable properties covering
 * order, payment, course and amount data, with dates kept as unparsed strings and no validation or
 * logic of its own.
 */
package com.valdaren.api.entity

/**
 * Every parameter defaults to null, so on the JVM Kotlin also emits a no-argument constructor. The
 * generated equals and hashCode use all twenty vars, so changing a field changes the hash of an
 * instance already stored in a hash-based set or map.
 */
data class LecturerAccountPeriodDetail(
        var lecturerAccountPeriodId: Long? = null,
        var createUserId: Long? = null,
        var paymentSerialNo: String? = null,
        var orderCompletionTime: String? = null,
        var orderId: Long? = null,
        var lastUpdateDate: String? = null,
        var lastUpdateUserId: Long? = null,
        var actualAmount: Double? = null,
        var kid: Long? = null,
        var paySource: Int? = null,
        var paymentChannel: Int? = null,
        var lecturerId: Long? = null,
        var processFlag: Int? = null,
        var courseName: String? = null,
        var lecturerRepay: Double? = null,
        var platformInto: Double? = null,
        var exchangeRate: Double? = null,
        var rate: Double? = null,
        var coursePrice: Double? = null,
        var createDate: String? = null
)
