/*
 * Mutable holder for four optional fields, each null until assigned.
 */
package com.valdaren.api.entity

data class HealthBiuniqueServiceListDTO(
        var state: Int? = null,
        var userName: String? = null,
        var userId : Long? = null,
        var productName : String? = null
)
