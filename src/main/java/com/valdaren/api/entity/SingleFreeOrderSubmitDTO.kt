/*
 * Carries a note plus productKid and addressKid; all three default to null, so an empty instance
 * is possible.
 */
package com.valdaren.api.entity

data class SingleFreeOrderSubmitDTO(
        var note: String? = null,
        var productKid: Long? = null,
        var addressKid: Long? = null
)
