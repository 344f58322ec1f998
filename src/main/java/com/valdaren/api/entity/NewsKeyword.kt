/*
 * Holds a keyword record as a mutable data class whose seven properties are all nullable and
 * default to null.
 */
package com.valdaren.api.entity

data class NewsKeyword(
    var createUserId: Long? = null,
    var keywordName: String? = null,
    var lastUpdateDate: String? = null,
    var lastUpdateUserId: Long? = null,
    var kid: Long? = null,
    var delFlag: String? = null,
    var createDate: String? = null
)
