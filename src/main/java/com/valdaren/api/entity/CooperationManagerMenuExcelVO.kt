/*
 * A mutable record whose properties are all nullable and default to null, so any subset may be
 * set; children nests records of this same type, forming a tree.
 */
package com.valdaren.api.entity

data class CooperationManagerMenuExcelVO (
    var icon: String? = null,
    var businessScope: String? = null,
    var sort: Int? = null,
    var parentId: String? = null,
    var children: List<CooperationManagerMenuExcelVO>? = null,
    var permissionApis: String? = null,
    var name: String? = null,
    var tenantId: String? = null,
    var menuType: Int? = null,
    var href: String? = null,
    var id: String? = null,
    var authType: String? = null,
    var permissionCode: String? = null,
    var merchantType: String? = null,
    var remarks: String? = null
)
