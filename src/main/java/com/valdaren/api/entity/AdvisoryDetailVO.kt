/*
 * Holds one record's details (text, media, author, counters, flags, tags and recommendations) as a
 * mutable data class whose every property is nullable and defaults to null.
 */
package com.valdaren.api.entity

/**
 * The all-null defaults let an instance be built empty and filled field by field. Equality and
 * copy() cover all 33 properties. Dates stay plain strings and flags stay unrestricted Ints, so
 * callers must check both.
 */
data class AdvisoryDetailVO(
    var favorites: Long? = null,
    var createUserId: Long? = null,
    var userImg: String? = null,
    var coverImg: String? = null,
    var lastUpdateDate: String? = null,
    var kid: Long? = null,
    var recommend: List<RecommendEsInfo>? = null,
    var delFlag: Int? = null,
    var title: String? = null,
    var content: String? = null,
    var duration: Int? = null,
    var resourceUrl: String? = null,
    var likeFlag: Int? = null,
    var followFlag: Int? = null,
    var shieldFlag: Int? = null,
    var views: Long? = null,
    var createDate: String? = null,
    var likes: Long? = null,
    var viewsDummy: Long? = null,
    var images: String? = null,
    var comments: Long? = null,
    var favoriteFlag: Int? = null,
    var lastUpdateUserId: Long? = null,
    var dietitianFlag: Int? = null,
    var lectureFlag: Int? = null,
    var userName: String? = null,
    var tags: List<String>? = null,
    var commentFlag: Int? = null,
    var favoritesDummy: Long? = null,
    var texts: String? = null,
    var circleId: Long? = null,
    var likesDummy: Long? = null,
    var resourceType: Int? = null
)
