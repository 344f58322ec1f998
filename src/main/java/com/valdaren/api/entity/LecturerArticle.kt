package com.valdaren.api.entity

/**
 * Purpose：Lecturer article
 */
data class LecturerArticle(
    var recommendFlag: Int? = null,
    var createUserId: Long? = null,
    var lastUpdateDate: String? = null,
    var lastUpdateUserId: Long? = null,
    var shaveFlag: Int? = null,
    var kid: Long? = null,
    var delFlag: Int? = null,
    var title: String? = null,
    var userName: String? = null,
    var userId: Long? = null,
    var content: String? = null,
    var sortNo: Int? = null,
    var imageSource: String? = null,
    var createDate: String? = null
)
