/*
 * Holds nullable id, price, sort and timing fields, with dates kept as plain Strings; every field
 * defaults to null, so readers must null-check each one.
 */
package com.valdaren.discover.model

data class Item(
    var createDate: String? = null,
    var createUserId: Long? = null,
    var displaySort: Int? = null,
    var kid: Long? = null,
    var lastUpdateDate: String? = null,
    var lastUpdateUserId: Long? = null,
    var originalPrice: Int? = null,
    var priceKid: Long? = null,
    var salePrice: Int? = null,
    var timeUnit: String? = null,
    var validTime: Int? = null
)
