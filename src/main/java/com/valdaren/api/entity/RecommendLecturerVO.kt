/*
 * Holds one recommended lecturer. Every field is a nullable var that defaults to null, so an
 * instance can start empty and be filled field by field.
 */
package com.valdaren.api.entity

/**
 * Only kid has no doc comment. recommendArticles nests LecturerArticle entries alongside the
 * lecturer's unit, avatar, profile, cover and name.
 */
data class RecommendLecturerVO(

        /**
         * 讲师所在单位
         */

        var userUnit: String? = null,

        /**
         * 讲师头像
         */

        var userImg: String? = null,

        /**
         * 讲师简介
         */

        var userSpecial: String? = null,

        var kid: Long? = null,

        /**
         * 讲师推荐的文章
         */

        var recommendArticles: List<LecturerArticle>? = null,

        /**
         * 讲师推荐的课程封面图
         */

        var recommendCover: String? = null,

        /**
         * 讲师名称
         */

        var userName: String? = null

)
