/*
 * Groups one record's scalar fields, timestamps kept as strings and integer flags, with nested
 * component, statistic and behavior objects, in one mutable value type.
 */
package com.valdaren.api.entity

/**
 * Every property is nullable and defaults to null, so an instance can be built empty and filled
 * field by field; equals and hashCode use all properties, nested list included.
 */
data class CookingInfoVO (
    var createUserId: Long? = null,
    var coverImg: String? = null,
    var lastUpdateDate: String? = null,
    var kid: Long? = null,
    var adUrl: String? = null,
    var merits: String? = null,
    var delFlag: Int? = null,
    var title: String? = null,
    var type: Int? = null,
    var cookingCompList: List<CookingComp>? = null,
    var duration: Int? = null,
    var classifyKid: Long? = null,
    var resourceUrl: String? = null,
    var statisticResult: StatisticResult? = null,
    var startTime: String? = null,
    var createDate: String? = null,
    var recommendFlag: Int? = null,
    var lastUpdateUserId: Long? = null,
    var shaveFlag: Int? = null,
    var sort: Int? = null,
    var hotFlag: Int? = null,
    var tags: String? = null,
    var foodKid: Long? = null,
    var step: String? = null,
    var endTime: String? = null,
    var behaviorResult: UserBehaviorResult? = null
)
