/*
 * Holds one chat entry linked to a live record and a chat room, with its type, content, duration
 * and creation and update stamps.
 */
package com.valdaren.api.entity

/**
 * Every property is a nullable var defaulting to null, so an empty instance can be built and
 * filled in later.
 */
data class LectureLiveChatData(

        /**
         * 时长
         */
        var duration: Long? = null,
        /**
         * 直播记录id
         */
        var liveKid: Long? = null,
        var createUserId: Long? = null,
        var lastUpdateDate: String? = null,
        var lastUpdateUserId: Long? = null,
        var kid: Long? = null,
        /**
         * 聊天类型
         */
        var type: Int? = null,
        /**
         * 聊天内容
         */
        var content: String? = null,
        /**
         * 聊天室id
         */
        var roomId: Long? = null,
        var createDate: String? = null
)
