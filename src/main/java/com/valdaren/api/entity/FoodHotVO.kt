/*
 * Holds one food record with its cover image, id, view count, name and tags; every field is
 * nullable and defaults to null.
 */
package com.valdaren.api.entity

/**
 * As a data class, equality, hashCode and copy cover all five fields.
 */
data class FoodHotVO(
        /**
         * 封面地址
         */
        var coverImgUrl: String? = null,

        var kid: Long? = null,

        var viewCount: Long? = null,

        /**
         * 中文名
         */
        var chName: String? = null,

        /**
         * 标签
         */
        var tags: String? = null

)
