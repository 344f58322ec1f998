/*
 * Holds one expert record as a plain mutable data holder; every property is nullable and defaults
 * to null, so an instance can start empty and be filled field by field.
 */
package com.valdaren.api.entity

/**
 * Because all parameters have defaults, the JVM also gets a no-argument constructor. Generated
 * equals, hashCode and copy cover all 24 properties. Dates and times stay unparsed Strings.
 */
data class ShopExpertInfo(
        var createUserId: Long? = null,
        var expertName: String? = null,
        var goodAt: String? = null,
        var rebutUserId: Long? = null,
        var expertImg: String? = null,
        var expertIntroduction: String? = null,
        var lastUpdateDate: String? = null,
        var lastUpdateUserId: Long? = null,
        var kid: Long? = null,
        var passTime: String? = null,
        var delFlag: Int? = null,
        var fromArea: Int? = null,
        var cancelTime: String? = null,
        var expertTitle: String? = null,
        var rebutReason: String? = null,
        var shelveFlag: Int? = null,
        var topValue: Int? = null,
        var auditStatus: Int? = null,
        var cooperationId: Long? = null,
        var expertPhone: String? = null,
        var applyTime: String? = null,
        var recommendStatus: Int? = null,
        var createDate: String? = null,
        var rebutTime: String? = null
)
