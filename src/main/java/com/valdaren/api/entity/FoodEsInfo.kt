/*
 * Holds one food record as a mutable data class, mixing text, numeric flag and id fields with
 * nested lists of OptionalUnit and FoodEsComp values.
 */
package com.valdaren.api.entity

/**
 * Every property is nullable and defaults to null, so an instance can be created with no arguments
 * and filled in field by field.
 */
data class FoodEsInfo(
    var lastUpdateDate: String? = null,
    var description: String? = null,
    var forbid: String? = null,
    var tagKids: List<Long>? = null,
    var unitConvert: List<OptionalUnit>? = null,
    var classifyKid: Long? = null,
    var enName: String? = null,
    var id: Long? = null,
    var chName: String? = null,
    var classifyName: String? = null,
    var createDate: String? = null,
    var comps: List<FoodEsComp>? = null,
    var shaveFlag: Int? = null,
    var firstSpell: String? = null,
    var preserve: String? = null,
    var sort: Int? = null,
    var suggest: String? = null,
    var hotFlag: Int? = null,
    var tags: String? = null,
    var coverImgUrl: String? = null,
    var usageInfo: String? = null,
    var commentsNumber: Long? = null,
    var detailImgUrls: String? = null,
    var effect: String? = null,
    var detail: String? =null
)
