/*
 * Holds one member's profile as a data class whose fields are all nullable and default to null, so
 * a partially filled record can be created.
 */
package com.valdaren.module_chat.model.none_chat

/**
 * Two instances are equal when every field matches.
 */
data class MemberInfo(
    var addressCode: String?=null,
    var addressName: String?=null,
    var allergy: Int?=null,
    var birthday: Long?=null,
    var createDate: Long?=null,
    var createUserId: Long?=null,
    var delFlag: Int?=null,
    var gender: Int?=null,
    var history: Int?=null,
    var kid: Long?=null,
    var labourLevel: Int?=null,
    var lastUpdateDate: Long?=null,
    var lastUpdateUserId: Long?=null,
    var ownFlag: Int?=null,
    var userName: String?=null,
    var userPhone: String?=null
)
