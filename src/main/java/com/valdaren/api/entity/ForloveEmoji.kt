/*
 * Carries one emoji record: code, emoji text, name, sort order, deletion flag, and creation and
 * update audit fields.
 */
package com.valdaren.api.entity

/**
 * Every property defaults to null, so a no-argument constructor exists.
 */
data class ForloveEmoji(
        var createUserId: Long? = null,
        var code: String? = null,
        var emoji: String? = null,
        var lastUpdateDate: String? = null,
        var lastUpdateUserId: Long? = null,
        var kid: Long? = null,
        var name: String?= null,
        var sort: Int?=null,
        var delFlag: Int?=null,
        var createDate: String?= null
)
