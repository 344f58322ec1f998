/*
 * Holds one sale entry with its purchase record, item list, pricing, shelf and delete flags, and
 * who created or last updated it.
 */
package com.valdaren.discover.model

/**
 * Every property is a nullable var defaulting to null, so callers must null-check each one.
 */
data class QuestionnaireStatusModel (
        var buyRecord: BuyRecord? = null,
        var classifyCodes: String? = null,
        var createDate: String? = null,
        var createUserId: Long? = null,
        var delFlag: Int? = null,
        var displaySort: Int? = null,
        var itemList: List<Item>? = null,
        var kid: Long? = null,
        var lastUpdateDate: String? = null,
        var lastUpdateUserId: Long? = null,
        var priceType: Int? = null,
        var saleDesc: String? = null,
        var saleName: String? = null,
        var shelveFlag: Int? = null)
