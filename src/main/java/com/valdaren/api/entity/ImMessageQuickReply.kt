/*
 * Mutable record of one quick reply, pairing a keyword with reply content, plus creator, updater
 * and date fields, all nullable and defaulting to null.
 */
package com.valdaren.api.entity

data class ImMessageQuickReply(
    var privateFlag: Int? = null,
    var createUserId: Long? = null,
    var replyType: String? = null,
    var lastUpdateDate: String? = null,
    var lastUpdateUserId: Long? = null,
    var kid: Long? = null,
    var keyword: String? = null, // 关键词
    var content: String? = null, // 回复内容
    var createDate: String? = null
)
