/*
 * Holds a brand story tag as nullable, reassignable properties that all default to null, so an
 * empty instance is valid; both dates are kept as strings.
 */
package com.valdaren.api.entity

data class BrandStoryTagVO (
        var lastUpdateDate: String? = null,
        var kid: Long? = null,
        var brandStoryId: Long? = null,
        var behavior: UserBehaviorResult? = null,
        var tagName: String? = null,
        var createDate: String? = null,
        var favoriteCount: Long? = null
)
