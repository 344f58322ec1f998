/*
 * Carries the same question fields as LecturerQuestion plus userIconImg, all nullable and null by
 * default; nothing here converts between the two classes, so mapping one to the other means
 * copying fields by name.
 */
package com.valdaren.api.entity

/**
 * lecturerId comes after userId here but first in LecturerQuestion, so positional construction or
 * componentN destructuring does not line up between the two classes; named arguments avoid the
 * mismatch.
 */
data class LecturerQuestionVO(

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

        /**
         * 意见回复讲师id
         */
        var lecturerId: Long? = null,

        /*提问人头像*/
        var userIconImg: String? = null,

        var createDate: String? = null

)
