package com.valdaren.api.entity

/**
 * @description 合作记录搜索
 */

data class SearchFindVO(var cooperationLog: String? = null,
                        var kid: Long? = null,
                        var cooperationId: Long? = null,
                        var cooperationName: String? = null)
