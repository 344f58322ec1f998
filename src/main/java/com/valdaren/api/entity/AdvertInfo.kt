/*
 * Holds one advert record as nullable mutable properties, each defaulting to null, so an instance
 * can be built empty and filled later.
 */
package com.valdaren.api.entity

/**
 * Generated equals, hashCode and copy cover all twenty properties, so changing any var alters the
 * hash of an instance already stored in a hash set.
 */
data class AdvertInfo(
        var createUserId: Long? = null,
        var moduleCode: String? = null,
        var lastUpdateDate: String? = null,
        var lastUpdateUserId: Long? = null,
        var shaveFlag: Int? = null,
        var kid: Long? = null,
        var moduleName: String? = null,
        var description: String? = null,
        var title: String? = null,
        var hotFlag: Int? = null,
        var coverImgUrl: String? = null,
        var duration: Int? = null,
        var layout: Int? = null,
        var resourceUrl: String? = null,
        var resourceAddress: String? = null,
        var targetKid: Long? = null,
        var linkUrl: String? = null,
        var linkType: String? = null,
        var createDate: String? = null,
        var resourceType: Int? = null
)
