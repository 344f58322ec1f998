/*
 * Carries one nutrition item's listing, pricing and purchase-record data.
 */
package com.valdaren.discover.model

/**
 * Every property is nullable yet defaulted, so a no-argument instance holds empty strings, zeros,
 * false and a new buy record.
 */
data class NpHomeNutritionInfo(
        var buyRecord: NpHomeNutritionBuyRecord? = NpHomeNutritionBuyRecord(),
        var classifyCode: String? = "",
        var classifyName: String? = "",
        var count: Int? = 0,
        var description: String? = "",
        var free: Boolean? = false,
        var imgUrl: String? = "",
        var originalPrice: Int? = 0,
        var pricePeriod: String? = "",
        var salePrice: Int? = 0,
        var showCount: Int? = 0,
        var showPrice: Int? = 0,
        var sort: Int? = 0,
        var type: Int? = 0
)
