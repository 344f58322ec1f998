/*
 * Mutable record for one evaluate entry tied to a brand story through brandStoryId, with author,
 * content and audit fields.
 */
package com.valdaren.api.entity

/**
 * Every property defaults to null, so any subset may be set.
 */
data class BrandStoryEvaluate(
    var createUserId: Long? = null,
    var lastUpdateDate: String? = null,
    var lastUpdateUserId: Long? = null,
    var kid: Long? = null,
    var goodsPic: String? = null,
    var brandStoryId: Long? = null,
    var avartar: String? = null,
    var userName: String? = null,
    var content: String? = null,
    var createDate: String? = null,
    var recommodGoodsIds: String? = null
)
