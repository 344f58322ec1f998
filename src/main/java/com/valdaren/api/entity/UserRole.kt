/*
 * Pairs a role with its title, both nullable and defaulting to null.
 */
package com.valdaren.api.entity

data class UserRole(
    var role: String?=null,
    var roleTitle: String?=null
)
