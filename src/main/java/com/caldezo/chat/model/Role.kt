/*
 * Pairs a role string with a role title, both nullable.
 */
package com.caldezo.chat.model

data class Role (
        var role: String? = null,
        var roleTitle: String? = null
)
