/*
 * Carries only the nullable id of a receiving address to delete.
 */
package com.valdaren.api.entity

data class OrderReceivingAddressDeleteDTO(
        var kid: Long? = null
)
