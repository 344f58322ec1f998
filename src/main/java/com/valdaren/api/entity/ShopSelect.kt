/*
 * Carries one shop selection record as plain nullable values, with dates kept as unparsed strings.
 */
package com.valdaren.api.entity

/**
 * Every property defaults to null, so the no-argument constructor works and fields can be filled
 * one at a time.
 */
data class ShopSelect(
        var createUserId: Long? = null,
        var code: String? = null,
        var eshopFlag: Int? = null,
        var merchantId: Long? = null,
        var lastUpdateDate: String? = null,
        var lastUpdateUserId: Long? = null,
        var kid: Long? = null,
        var coverPhoto: String? = null,
        var title: String? = null,
        var createDate: String? = null
)
