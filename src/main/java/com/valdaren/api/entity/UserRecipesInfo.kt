/*
 * Holds one user recipe record: its name, key, creator and last editor IDs, an integer delete
 * flag, and create and update times kept as plain strings.
 */
package com.valdaren.api.entity

/**
 * Every field is a nullable var defaulting to null, so an empty instance can be built and filled
 * later.
 */
data class UserRecipesInfo(

        /**
         *菜谱名称
         */
        var recipeName: String? = null,

        /**
         *创建用户ID
         */
        var createUserId: Long? = null,

        /**
         *最后修改时间
         */
        var lastUpdateDate: String? = null,

        /**
         *最后修改用户ID
         */
        var lastUpdateUserId: Long? = null,

        /**
         *主键
         */
        var kid: Long? = null,

        /**
         *是否删除
         */
        var delFlag: Int? = null,

        /**
         *创建时间
         */
        var createDate: String? = null)
