/*
 * Carries the optional filters and paging values for an order query, all mutable and null by
 * default, so callers set only what they need.
 */
package com.valdaren.api.entity

/**
 * Every parameter has a default, so an empty instance can be built and filled later.
 */
data class OrderQueryForMerchantDTO(
        var orderType: Int? = null,
        var tableType: Int? = null,
        var orderNo: String? = null,
        var platformDockerId: Long? = null,
        var phone: String? = null,
        var pageNo: Int? = null,
        var merchantKid: Long? = null,
        var orderKid: Long? = null,
        var pageSize: Int? = null,
        var placeTimeEnd: String? = null,
        var placeTimeStart: String? = null)
