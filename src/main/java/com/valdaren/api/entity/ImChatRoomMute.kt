/*
 * Groups room id, operator, mute flag and notification fields, each nullable with a null default.
 */
package com.valdaren.api.entity

data class ImChatRoomMute(
        var notifyExt: String? = null,
        var tenantId: String? = null,
        var mute: Boolean? = null,
        var operator: Long? = null,
        var roomid: Long? = null,
        var needNotify: String? = null
)
