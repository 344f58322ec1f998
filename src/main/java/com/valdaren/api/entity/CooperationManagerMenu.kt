/*
 * Mutable data record for a menu entry. Every field is nullable and defaults to null, so an empty
 * instance needs no arguments. The dates are kept as plain strings.
 */
package com.valdaren.api.entity

data class CooperationManagerMenu(
    var createUserId: Long? = null,
    var lastUpdateDate: String? = null,
    var lastUpdateUserId: Long? = null,
    var kid: Long? = null,
    var icon: String? = null,
    var businessScope: String? = null,
    var sort: Int? = null,
    var delFlag: Int? = null,
    var parentKids: String? = null,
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
    var createDate: String? = null,
)
