/*
 * Carries one menu entry as plain mutable data with no logic of its own; every field is nullable
 * and defaults to null, so callers may set any subset.
 */
package com.valdaren.api.entity

/**
 * As a data class, equals, hashCode, toString and copy cover all constructor properties; nothing
 * here keeps the separate parentKid and parentKids fields consistent.
 */
data class CooperationManagerMenuVO(

    var createUserId: Long? = null,
    var lastUpdateDate: String? = null,
    var lastUpdateUserId: Long? = null,
    var kid: Long? = null,
    var icon: String? = null,
    var businessScope: String? = null,
    var sort: Int? = null,
    var delFlag: Int? = null,
    var parentKids: String? = null,
    var parentName: String? = null,
    var permissionApis: String? = null,
    var name: String? = null,
    var tenantId: String? = null,
    var menuType: Int? = null,
    var parentKid: Long? = null,
    var href: String? = null,
    var authType: String? = null,
    var permissionCode: String? = null,
    var merchantType: String? = null,
    var remarks: String? = null,
    var createDate: String? = null
)
