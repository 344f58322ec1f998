package com.valdaren.api.entity

/**
 * 标签
 */
data class ShopTag(
    var createUserId: Long? = null,
    var lastUpdateDate: String ?= null,
    var lastUpdateUserId: Long ? = null,
    var kid: Long ?= null,
    var shelveFlag: Int ? = null,
    var delFlag: Int ?= null,
    var tagName: String? = null,
    var createDate: String ? = null
)
