package com.valdaren.api.entity

/**
 * desc：基础搜索
 */
data class BaseSearchModel(
    var kid: Long? = null,
    var length: Int? = null,
    var name: String? = null
)
