/*
 * Carries a merchant's login result (identity, tenant, roles, permission codes and token), with
 * every field nullable and defaulting to null.
 */
package com.valdaren.api.entity

data class MerchantLoginAuthVO(
        var loginName: String? = null,
        var roles: List<String>? = null,
        var name: String? = null,
        var tenantId: String? = null,
        var permissionCodeList: List<String>? = null,
        var userId: Long? = null,
        var merchantName: String? = null,
        var token: String? = null
)
