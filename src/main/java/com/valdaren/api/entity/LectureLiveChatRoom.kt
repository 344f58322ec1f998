/*
 * Holds one live-chat room record as a mutable data class with only nullable fields.
 */
package com.valdaren.api.entity

/**
 * Both date fields stay plain strings with no parsing, and because every parameter defaults to
 * null an all-empty instance is valid and equal to any other empty one.
 */
data class LectureLiveChatRoom(
        var broadcasturl: String? = null,
        var ext: String? = null,
        var liveKid: Long? = null,
        var createUserId: Long? = null,
        var creator: Long? = null,
        var lastUpdateDate: String? = null,
        var lastUpdateUserId: Long? = null,
        var kid: Long? = null,
        var name: String? = null,
        var roomId: Long? = null,
        var announcement: String? = null,
        var createDate: String? = null
)
