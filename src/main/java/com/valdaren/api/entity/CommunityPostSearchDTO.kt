/*
 * Mutable holder for an optional page number, page size and search keyword, each defaulting to
 * null.
 */
package com.valdaren.api.entity

data class CommunityPostSearchDTO(
    var pageNo: Int? = null,

    var pageSize: Int? = null,

    // 搜索内容关键字
    var keyword: String? = null
)
