/*
 * Groups a reservation id, its date held as text, and an export id.
 */
package com.valdaren.api.entity

data class UserVisitVO(
        var reservationId: Long? = null,
        var bespeakDate: String? = null,
        var exportId: Long? = null
)
