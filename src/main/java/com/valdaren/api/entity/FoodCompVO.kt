package com.valdaren.api.entity

/**
 * 食物成分
 */
data class FoodCompVO(
        /**
         * 食物名称
         */
        var foodName:String? = null,
        /**
         * 食物id
         */
        var foodKid:Long? = null,
        /**
         * 描述
         */
        var description:String? = null,
        var foodCompInfoVOList :List<FoodCompInfoVO>? = null,
        var classifyName:String? = null,
        var tags:String? = null
)
