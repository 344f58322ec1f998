package com.valdaren.api.entity

/**
 * 推荐食物成分
 */
data class FoodCompSuggestVO(
        /**
         * 封面图
         */
        var coverImgUrl: String? = null,
        /**
         * 食物名称
         */
        var foodName: String? = null,
        /**
         * 食物id
         */
        var foodKid: Long? = null,
        var foodCompInfoVO: FoodCompInfoVO? = null
)
