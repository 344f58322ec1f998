/*
 * Holds a food entry's descriptive text, image and classification fields together with a list of
 * FoodUnitConvert entries.
 */
package com.valdaren.api.entity

/**
 * Every property defaults to null, so a no-argument instance is valid and can be filled field by
 * field.
 */
data class FoodInfoWithUnitVO(
        var firstSpell: String? = null,
        var kid: Long? = null,
        var description: String? = null,
        var forbid: String? = null,
        var preserve: String? = null,
        var suggest: String? = null,
        var units: List<FoodUnitConvert>? = null,
        var tags: String? = null,
        var coverImgUrl: String? = null,
        var usageInfo: String? = null,
        var classifyKid: Long? = null,
        var detailImgUrls: String? = null,
        var effect: String? = null,
        var enName: String? = null,
        var suitable: String? = null,
        var detail: String? = null,
        var chName: String? = null,
        var classifyName: String? = null

)
