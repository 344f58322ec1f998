/*
 * Holds one role record linked to a cooperation and tenant, with audit fields; every property is a
 * nullable var defaulting to null, so partially filled instances are allowed.
 */
package com.valdaren.api.entity

/**
 * As a data class, equals and hashCode cover all thirteen mutable properties, so changing one
 * after use as a map key breaks lookups.
 */
data class CooperationManagerRole(
    var createUserId: Long? = null,
    var lastUpdateDate: String? = null,
    var lastUpdateUserId: Long? = null,
    var kid: Long? = null,
    var delFlag: Int? = null,
    var enName: String? = null,
    var name: String? = null,
    var tenantId: String? = null,
    var cooperationId: Long? = null,
    var authType: String? = null,
    var remarks: String? = null,
    var createDate: String? = null,
    var status: Int? = null

)
