/*
 * Carries chat room record fields; each property is nullable and mutable, defaulting to an empty
 * string or zero, so construction needs no arguments.
 */
package com.valdaren.module_course.model

data class CloseChatRoomBody(
    var announcement: String? = "",
    var broadcasturl: String? = "",
    var createDate: String? = "",
    var createUserId: Long? = 0,
    var creator: Long? = 0,
    var ext: String? = "",
    var kid: Long? = 0,
    var lastUpdateDate: String? = "",
    var lastUpdateUserId: Long? = 0,
    var liveKid: Long? = 0,
    var name: String? = "",
    var roomId: Long? = 0
)
