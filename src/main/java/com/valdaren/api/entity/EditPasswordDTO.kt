/*
 * Holds the old and new password for a change; both may be null.
 */
package com.valdaren.api.entity

data class EditPasswordDTO(
        var oldPassword: String? = null,
        var newPassword: String? = null
)
