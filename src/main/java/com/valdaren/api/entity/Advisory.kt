/*
 * Holds one advisory record as a plain data holder with no behaviour: content fields, counters,
 * flags and audit fields, all nullable.
 */
package com.valdaren.api.entity

/**
 * Every property is a nullable var defaulting to null, so an empty instance can be built with no
 * arguments and filled field by field. The data class derives equals, hashCode, copy and toString
 * from all these properties.
 */
data class Advisory(
        var favorites: Long? = null,
        var createUserId: Long? = null,
        var coverImg: String? = null,
        var lastUpdateDate: String? = null,
        var kid: Long? = null,
        var delFlag: Int? = null,
        var title: String? = null,
        var content: String? = null,
        var duration: Int? = null,
        var resourceUrl: String? = null,
        var shieldFlag: Int? = null,
        var views: Long? = null,
        var createDate: String? = null,
        var likes: Long? = null,
        var recommendFlag: Int? = null,
        var viewsDummy: Long? = null,
        var images: String? = null,
        var comments: Long? = null,
        var lastUpdateUserId: Long? = null,
        var tags: String? = null,
        var favoritesDummy: Long? = null,
        var texts: String? = null,
        var circleId: Long? = null,
        var likesDummy: Long? = null,
        var resourceType: Int? = null
)
