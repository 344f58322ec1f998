/*
 * Holds one product suggestion record: a product id, a top value, a main picture string and
 * creator/updater ids with string dates, every property nullable and null by default.
 */
package com.valdaren.api.entity

data class ProductTopSuggest(
        var createUserId: Long?=null,
        var productId: Long? = null,
        var top: Int? = null,
        var lastUpdateDate: String? = null,
        var lastUpdateUserId: Long? = null,
        var kid: Long? = null,
        var delFlag: Int? = null,
        var suggestMainPic: String? = null,
        var createDate: String? = null)
