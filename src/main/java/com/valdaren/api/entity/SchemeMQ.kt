/*
 * Holds user profile values, a user id and a scheme code in nullable, mutable properties
 * defaulting to null, so instances start empty.
 */
package com.valdaren.api.entity

/**
 * Birthday stays a String and height and weight are whole Ints; nothing here parses or checks
 * them.
 */
data class SchemeMQ(

        /**
         * 出生日期
         */
        var birthday: String? = null,

        /**
         * 体力活动水平
         */
        var labourLevel: Int? = null,

        /**
         * 生理特殊情形
         */
        var sftx: String? = null,

        /**
         * 方案code
         */
        var code: String? = null,

        /**
         * 性别
         */
        var gender: Int? = null,

        /**
         * 身体情况
         */
        var sbqs: String? = null,

        /**
         * 昵称
         */
        var name: String? = null,

        /**
         * 体重
         */
        var weight: Int? = null,

        /**
         * 用户id
         */
        var userId: Long? = null,

        /**
         * 身高
         */
        var height: Int? = null
)
