/*
 * Holds one article record as a mutable data class, where every property is nullable and defaults
 * to null, so an empty instance is valid.
 */
package com.valdaren.discover.model

/**
 * Equality, hashCode and copy cover all fourteen constructor properties, so records differing only
 * in userName compare unequal.
 */
data class RecommendArticle(
    var content: String? = null,
    var createDate: String? = null,
    var createUserId: Long? = null,
    var delFlag: Int?=null,
    var id: Long?=null,
    var imageSource: String? = null,
    var kid: Long?=null,
    var lastUpdateDate: String? = null,
    var lastUpdateUserId: Long?=null,
    var recommendFlag: Int?=null,
    var shaveFlag: Int?=null,
    var title: String? = null,
    var userId: Long?=null,
    var userName: String? = null

)
