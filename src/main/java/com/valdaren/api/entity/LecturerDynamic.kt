/*
 * Holds one lecturer dynamic record: audio duration, cover image, course introduction, source,
 * owning user, deletion flag, and creating and updating users with their times.
 */
package com.valdaren.api.entity

/**
 * Every field defaults to null, so an instance can be built with no arguments, and dates stay
 * plain strings here.
 */
data class LecturerDynamic(
        /**
         * 音频时长
         */
        var duration: Int? = null,
        /**
         * 创建用户
         */
        var createUserId: Long? = null,
        /**
         * 最后修改时间
         */
        var lastUpdateDate: String? = null,
        /**
         * 最后修改用户
         */
        var lastUpdateUserId: Long? = null,
        /**
         * 课程封面图
         */
        var coverImage: String? = null,
        var kid: Long? = null,
        /**
         * 来源
         */
        var source: String? = null,
        /**
         * 删除标识(0正常 1删除)
         */
        var delFlag: Int? = null,
        /**
         * 用户ID
         */
        var userId: Long? = null,
        /**
         * 课程介绍
         */
        var content: String? = null,
        /**
         * 创建时间
         */
        var createDate: String? = null
)
