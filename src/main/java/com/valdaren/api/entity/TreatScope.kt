package com.valdaren.api.entity

/**
 * 擅长领域
 */

data class TreatScope(
        var createUserId: Long? = null,
        var lastUpdateDate: String? = null,
        var lastUpdateUserId: Long? = null,
        var kid: Long? = null,
        var classifyType: Int? = null,
        var sort: Int? = null,
        var delFlag: Int? = null,
        var hotFlag: Int? = null,
        var imgUrl: String? = null,
        var shelveFlag: Int? = null,
        var zoneId: Long? = null,
        var parentKid: Long? = null,
        var classifyCode: String? = null,
        var classifyName: String? = null,
        var createDate: String? = null
)
