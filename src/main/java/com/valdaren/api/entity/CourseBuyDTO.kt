/*
 * Carries course purchase details (price, payment amount and pay codes), each nullable and
 * defaulting to null.
 */
package com.valdaren.api.entity

data class CourseBuyDTO(
        var courseType: Int? = null,
        var price: Double? = null,
        var kid: Long? = null,
        var payChannel: Int? = null,
        var paySource: Int? = null,
        var payment: Double? = null
)
