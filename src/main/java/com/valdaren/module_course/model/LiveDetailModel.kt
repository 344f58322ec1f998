/*
 * Holds one live session's details (schedule, prices and flags, audit state, room and the owning
 * user's profile fields) as a mutable data class that can pass through Java serialization.
 */
package com.valdaren.module_course.model

import java.io.Serializable

/**
 * Every parameter has a default, so it can be built with no arguments; liveImg and liveName are
 * the only non-null fields, and joinVip alone defaults to null instead of a zero, false or empty
 * value.
 */
data class LiveDetailModel(
    var auditRemark: String? = "",
    var auditStatus: Int? = 0,
    var beginTime: String? = "",
    var buyFlag: Int? = 0,
    var endFlag: Int? = 0,
    var canEdit: Boolean? = false,
    var classifyKid: Long? = 0,
    var classifyName: String? = "",
    var detail: String? = "",
    var endTime: String? = "",
    var hotFlag: Int? = 0,
    var liveImg: String = "",
    var liveKid: Long? = 0,
    var liveName: String = "",
    var payFlag: Int? = 0,
    var price: Double? = 0.0,
    var vipPrice: Double? = 0.0,
    var joinVip: Boolean? = null,
    var remark: String? = "",
    var point: String? = "",
    var roomCreator: Long? = 0,
    var roomId: Long? = 0,
    var roomName: String? = "",
    var special: String? = "",
    var userId: Long? = 0,
    var userImg: String? = "",
    var userName: String? = "",
    var userNickName: String? = "",
    var userQr: String? = "",
    var userUnit: String? = "",
    var views: Int? = 0
) : Serializable
