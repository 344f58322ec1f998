package com.valdaren.api.entity

/**
 * 营养师-用户绑定标签
 */
data class UserSitNutritionistBindTag (
        /**
         * 创建用户id
         */
        var createUserId: Long?=null,

        /**
         * 标签Kid
         */
        var tagId: Long?=null,

        /**
         * 更新时间
         */
        var lastUpdateDate: String?=null,

        /**
         * 更新用户id
         */
        var lastUpdateUserId: Long?=null,

        /**
         * Kid
         */
        var kid: Long?=null,

        /**
         * 逻辑删除标识
         */
        var delFlag: Int?=null,

        /**
         * 营养师用户ID
         */
        var userId: Long?=null,

        /**
         * 创建时间
         */
        var createDate: String?=null)
