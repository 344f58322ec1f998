/*
 * Holds a scheme body as mutable properties that all default to null, so an instance can be built
 * without arguments and filled later.
 */
package com.valdaren.api.entity

/**
 * Since scheme is typed Any, nothing checks its shape here.
 */
data class SchemeBodyDTO(

        /**
         * 总体结论
         */
        var conclusion: String? = null,

        /**
         * 调节餐是否开启 true表示开启
         */
        var inputFlag: Boolean? = null,

        /**
         * 热量
         */
        var kcal: Double? = null,

        /**
         * 食谱详情
         */
        var scheme: Any? = null,

        /**
         * 蛋白质
         */
        var protein: Double? = null,

        /**
         * 方案名称
         */
        var schemeName: String? = null,

        /**
         * 总体结论标题
         */
        var conclusionTitle: String? = null,

        /**
         * 食谱组成开关 true为开启
         */
        var recipeFlag: Boolean? = null
)
