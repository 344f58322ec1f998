/*
 * Every property is mutable, nullable and defaults to null, so an instance can be created empty
 * and filled in field by field.
 */
package com.valdaren.api.entity

/**
 * As a data class, equals, hashCode, toString and copy use all seventeen properties, and copy
 * shares the two lists rather than duplicating them.
 */
data class CooperationManagerRoleVO(
    var createUserId: Long? = null,
    var lastUpdateDate: String? = null,
    var lastUpdateUserId: Long? = null,
    var managerUrls: List<CooperationManagerUrl>? = null,
    var kid: Long? = null,
    var delFlag: Int? = null,
    var managerMenus: List<CooperationManagerMenu>? = null,
    var userCount: Int? = null,
    var enName: String? = null,
    var name: String? = null,
    var tenantId: String? = null,
    var updatePermission: Boolean? = null,
    var cooperationId: Long? = null,
    var authType: String? = null,
    var remarks: String? = null,
    var createDate: String? = null,
    var status: Int? = null
)
