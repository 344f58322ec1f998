/*
 * Holds one food record with its cover image, id, name, energy and tags; every field is nullable
 * and defaults to null.
 */
package com.valdaren.api.entity

/**
 * Unlike FoodHotVO, it has energy instead of viewCount, and energy is held as a String rather than
 * a number.
 */
data class FoodIndexVO(
        /**
         * 封面地址
         */
        var coverImgUrl: String? = null,

        var kid: Long? = null,

        /**
         * 中文名
         */
        var chName: String? = null,

        /**
         * 能量
         */
        var energy: String? = null,

        /**
         * 标签
         */
        var tags: String? = null

)
