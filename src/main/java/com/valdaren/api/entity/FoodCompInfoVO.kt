package com.valdaren.api.entity

/**
 * 食物成分含量
 */
data class FoodCompInfoVO(
        var calcdUnit: String? = null,
        var normalUnit: String? = null,
        var calcdValue: Double? = null,
        /**
         * 成分名称
         */
        var name: String? = null,
        /**
         * 成分别名
         */
        var alias: String? = null,
        var normalValue: String? = null
)
