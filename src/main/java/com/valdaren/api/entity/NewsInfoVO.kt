/*
 * Holds one news item's fields as a mutable, serializable value object, with nested statistics,
 * advert and user-behavior objects.
 */
package com.valdaren.api.entity

import java.io.Serializable

/**
 * Every property defaults to null, so Kotlin also emits a no-argument constructor. The generated
 * equals and hashCode read every mutable property, so changing one breaks lookups in hash-based
 * collections. Java serialization throws NotSerializableException if a non-null nested value's
 * type is not Serializable.
 */
data class NewsInfoVO(
        var typeSetting: Int? = null,
        var createUserId: Long? = null,
        var userImg: String? = null,
        var kid: Long? = null,
        var description: String? = null,
        var source: String? = null,
        var title: String? = null,
        var type: Int? = null,
        var publishVirtualUser: Long? = null,
        var content: String? = null,
        var duration: Int? = null,
        var classifyKid: Long? = null,
        var statisticResult: StatisticResult? = null,
        var linkUrl: String? = null,
        var followFlag: Int? = null,
        var userNickName: String? = null,
        var classifyName: String? = null,
        var advertInfo: AdvertInfo? = null,
        var createDate: String? = null,
        var author: String? = null,
        var lastUpdateUserId: Long? = null,
        var topFlag: Int? = null,
        var userName: String? = null,
        var url: String? = null,
        var hotFlag: Int? = null,
        var tags: String? = null,
        var coverImgUrl: String? = null,
        var lockFlag: Int? = null,
        var viewFlag: Int? = null,
        var foodKid: Long? = null,
        var behaviorResult: UserBehaviorResult? = null,
        var resourceType: String? = null
) : Serializable
