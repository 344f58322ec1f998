/*
 * Bundles user, customer and tenant ids, a token, and lists of roles and permission codes; every
 * field defaults to null.
 */
package com.valdaren.api.entity

data class ManagerLoginAuthVO(
        var loginName: String? = null,
        var roles: List<String>? = null,
        var customerId: Long? = null,
        var name: String? = null,
        var tenantId: String? = null,
        var permissionCodeList: List<String>? = null,
        var userId: Long? = null,
        var token: String? = null
)
