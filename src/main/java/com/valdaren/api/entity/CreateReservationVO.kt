/*
 * Pairs an idCode string with a userId; both are nullable and default to null.
 */
package com.valdaren.api.entity

data class CreateReservationVO(
    var idCode: String? = null,
    var userId: Long? = null
) {
}
