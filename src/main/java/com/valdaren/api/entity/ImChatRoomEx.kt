/*
 * Carries chat room attributes as mutable nullable fields; each defaults to null, so unset values
 * stay null.
 */
package com.valdaren.api.entity

data class ImChatRoomEx(
        var broadcasturl: String? = null,
        var ext: String? = null,
        var valid: Boolean? = null,
        var creator: String? = null,
        var onlineusercount: Long? = null,
        var name: String? = null,
        var announcement: String? = null,
        var queuelevel: Int? = null
)
