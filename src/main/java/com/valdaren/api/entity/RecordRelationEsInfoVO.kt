/*
 * Carries a service recipient's profile and links the recipient to a dietitian through
 * dietitianId. Every field is a nullable var that defaults to null.
 */
package com.valdaren.api.entity

/**
 * kid and userId are separate Long ids for the recipient and its user. birthday is kept as a
 * String rather than a date type.
 */
data class RecordRelationEsInfoVO(

        /**
         * 生日
         */

        var birthday: String? = null,

        /**
         * 所属营养师ID
         */

        var dietitianId: Long? = null,

        /**
         * 助理等级
         */

        var labourLevel: Int? = null,

        /**
         * 服务对象头像
         */

        var userImg: String? = null,

        /**
         * 服务对象id
         */

        var kid: Long? = null,

        /**
         * 服务对象性别
         */

        var sex: Int? = null,

        /**
         * 角色类型
         */

        var roleType: Int? = null,

        /**
         * 服务对象昵称
         */

        var userName: String? = null,

        /**
         * 服务对象用户ID
         */

        var userId: Long? = null

)
