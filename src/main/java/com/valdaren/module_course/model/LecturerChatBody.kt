package com.valdaren.module_course.model

/**
 * description: 直播间互动聊天对映数据
 */
data class LecturerChatBody(
    var content: String? = null,
    var createDate: String? = null,
    var createUserId: Long? = null,
    var duration: Int? = null,
    var kid: Long? = null,
    var lastUpdateDate: String? = null,
    var lastUpdateUserId: Int? = null,
    var liveKid: Long? = null,
    var roomId: Long? = null,
    var type: Int? = null
)
