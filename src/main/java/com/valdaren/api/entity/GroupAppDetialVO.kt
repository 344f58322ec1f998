/*
 * Holds a group's fields in a data class whose properties are all mutable, nullable and null by
 * default, so any subset can be set.
 */
package com.valdaren.api.entity

/**
 * With a default for every parameter, Kotlin also emits a no-argument constructor.
 */
data class GroupAppDetialVO(
        var groupUserCount: Long? = null,
        var wasJoin: Int? = null,
        var groupTypeName: String? = null,
        var groupName: String? = null,
        var groupDescribe: String? = null,
        var groupNotice: String? = null,
        var groupUserNickname: String? = null,
        var groupBackgroundCard: String? = null,
        var groupUserRole: Int? = null,
        var kid: Long? = null,
        var groupImage: String? = null
)
