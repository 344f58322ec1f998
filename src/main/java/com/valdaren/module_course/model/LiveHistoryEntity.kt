/*
 * Holds one live-history record, including its lecturer's name and icon next to the ids,
 * timestamps, duration and type.
 */
package com.valdaren.module_course.model

/**
 * Every property is nullable with a default, so omitted arguments become empty strings or zeros,
 * while null can still be passed or assigned.
 */
data class LiveHistoryEntity(
    var content: String? = "",
    var createDate: String? = "",
    var createUserId: Long? = 0,
    var duration: Int? = 0,
    var kid: Long? = 0,
    var lastUpdateDate: String? = "",
    var lastUpdateUserId: Long? = 0,
    var liveKid: Long? = 0,
    var roomId: Long? = 0,
    var type: Int? = 0,
    var lecturerName: String? = "",
    var lecturerIconImg: String? = ""
)
