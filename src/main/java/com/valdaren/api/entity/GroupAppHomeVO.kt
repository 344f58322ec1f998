/*
 * Carries group fields, two counts and a nested mutable list of GroupAppUserVO entries; every
 * property is nullable and defaults to null.
 */
package com.valdaren.api.entity

data class GroupAppHomeVO(
        var groupUserCount: Long? = null,
        var groupTypeName: String? = null,
        var groupDescribe: String? = null,
        var groupNotice: String? = null,
        var groupUserNickname: String? = null,
        var clockInCount: Long? = null,
        var kid: Long? = null,
        var groupImage: String? = null,
        var users: MutableList<GroupAppUserVO>? = null,
        var wasJoin: Int? = null,
        var groupName: String? = null,
        var showDaily: Int? = null,
        var groupBackgroundCard: String? = null,
        var groupUserRole: Int? = null
)
