package com.valdaren.api.entity

/**
 * 历史搜索，热门搜索VO
 */
data class MerchanSearchCommonVO (
        /**
         * 名称
         */
        var name: String? = null,
        /**
         * 值
         */
        var value: Long? = null
)
