/*
 * Holds one community post as a flat record of counters, flags, text, media links and ids, with
 * dates kept as strings.
 */
package com.valdaren.api.entity

/**
 * Every property is nullable and defaults to null, so a post can be built with no arguments and
 * filled in later. Being a data class, equality, hashing, copy and toString cover all of these
 * properties.
 */
data class CommunityPost(
        var favorites: Long? = null,
        var createUserId: Long? = null,
        var images: String? = null,
        var comments: Long? = null,
        var lastUpdateDate: String? = null,
        var lastUpdateUserId: Long? = null,
        var kid: Long? = null,
        var delFlag: Int? = null,
        var title: String? = null,
        var content: String? = null,
        var duration: Int? = null,
        var firstFrameImg: String? = null,
        var topicId: Long? = null,
        var resourceUrl: String? = null,
        var texts: String? = null,
        var topCircleFlag: Int? = null,
        var topIndexFlag: Int? = null,
        var circleId: Long? = null,
        var shieldFlag: Int? = null,
        var selfFlag: Int? = null,
        var views: Long? = null,
        var createDate: String? = null,
        var likes: Long? = null,
        var resourceType: Int? = null
)
