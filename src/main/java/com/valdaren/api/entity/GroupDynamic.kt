/*
 * Mutable record of sixteen nullable properties that all default to null, so an instance can start
 * empty and be filled later; dates are kept as strings and flags as Int.
 */
package com.valdaren.api.entity

/**
 * Being a data class, equality, hashCode, toString and copy cover all sixteen properties.
 */
data class GroupDynamic constructor(
        var createUserId: Long? = null,
        var images: String? = null,
        var lastUpdateDate: String? = null,
        var lastUpdateUserId: Long? = null,
        var kid: Long? = null,
        var groupKid: Long? = null,
        var topFlag: Int? = null,
        var delFlag: Int? = null,
        var title: String? = null,
        var hotValue: Long? = null,
        var content: String? = null,
        var hotFlag: Int? = null,
        var texts: String? = null,
        var shieldFlag: Int? = null,
        var groupFlag: Int? = null,
        var createDate: String? = null
)
