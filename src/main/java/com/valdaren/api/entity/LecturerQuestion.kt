/*
 * Holds one lecturer question tied to a live session as a mutable record whose fields are all
 * nullable and default to null, so an instance can be created empty and then filled in field by
 * field.
 */
package com.valdaren.api.entity

/**
 * As a data class, its equals, hashCode and copy cover all twelve properties.
 */
data class LecturerQuestion(

        /*讲师Id*/
        var lecturerId: Long? = null,
        /**
         * 创建人
         */
        var createUserId: Long? = null,
        /**
         *问答问题
         */
        var question: String? = null,
        /**
         * 最后更改时间
         */
        var lastUpdateDate: String? = null,

        /**
         * 最后更改人
         */
        var lastUpdateUserId: Long? = null,

        var kid: Long? = null,
        /**
         * 0 有效 1无效
         */
        var delFlag: Int? = null,
        /**
         *名称
         */
        var userName: String? = null,
        /**
         * 直播id
         */
        var liveId: Long? = null,
        /**
         * 0 未处理 1 已处理
         */
        var questionStatus: Int? = null,

        /**
         * 问题提问人
         */
        var userId: Long? = null,

        var createDate: String? = null
)
