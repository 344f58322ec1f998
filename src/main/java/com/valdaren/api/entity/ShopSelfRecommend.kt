/*
 * Carries one shop recommendation entry as nullable values: flag fields are raw Int codes and
 * dates are unparsed strings.
 */
package com.valdaren.api.entity

/**
 * Generated equals, hashCode and copy cover all thirteen mutable properties, so changing any field
 * changes the hash of a stored instance.
 */
data class ShopSelfRecommend(
        var createUserId: Long? = null,
        var lastUpdateDate: String? = null,
        var lastUpdateUserId: Long? = null,
        var kid: Long? = null,
        var recommendReason: String? = null,
        var auditMsg: String? = null,
        var delFlag: Int? = null,
        var tagNames: String? = null,
        var auditFlag: Int? = null,
        var shelveFlag: Int? = null,
        var enterpriseId: Long? = null,
        var shopId: Long? = null,
        var createDate: String? = null
)
