/*
 * Holds one live-chat entry as a mutable data class whose fields are all nullable.
 */
package com.valdaren.api.entity

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor; the
 * generated equals and hashCode compare all twelve fields, nulls included.
 */
data class LectureLiveChatDataVO(
    var duration: Long? = null,
    var liveKid: Long? = null,
    var createUserId: Long? = null,
    var lecturerName: String? = null,
    var lastUpdateDate: String? = null,
    var lastUpdateUserId: Long? = null,
    var kid: Long? = null,
    var lecturerIconImg: String? = null,
    var type: Int? = null,
    var content: String? = null,
    var roomId: Long? = null,
    var createDate: String? = null
)
