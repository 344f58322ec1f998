/*
 * Holds one service detail as nullable, mutable fields that default to null, so an empty instance
 * can be filled field by field; dates are kept as plain strings.
 */
package com.valdaren.api.entity

data class HealthManagerServiceDetail(
        var detailType: Int? = null,
        var duration: Int? = null,
        var createUserId: Long? = null,
        var unit: Int? = null,
        var lastUpdateDate: String? = null,
        var lastUpdateUserId: Long? = null,
        var kid: Long? = null,
        var detailId: Long? = null,
        var recommendDesc: String? = null,
        var managerServiceId: Long? = null,
        var servicePlanId: Long? = null,
        var createDate: String? = null
)
