/*
 * Carries one advisory record as flat nullable properties, with related items nested as a list of
 * RecommendEsInfo and tags held as plain strings.
 */
package com.valdaren.api.entity

/**
 * Every property defaults to null, so an instance built with no arguments is valid; dates stay
 * strings and are not parsed here.
 */
data class AdvisoryEsInfo(
        var viewsDummy: Long? = null,
        var createUserId: Long? = null,
        var images: String? = null,
        var coverImg: String? = null,
        var lastUpdateDate: String? = null,
        var lastUpdateUserId: Long? = null,
        var kid: Long? = null,
        var recommend: List<RecommendEsInfo>? = null,
        var delFlag: Int? = null,
        var title: String? = null,
        var content: String? = null,
        var tags: List<String>? = null,
        var duration: Int? = null,
        var favoritesDummy: Long? = null,
        var resourceUrl: String? = null,
        var texts: String? = null,
        var circleId: Long? = null,
        var shieldFlag: Int? = null,
        var likesDummy: Long? = null,
        var createDate: String? = null,
        var resourceType: Int? = null
)
