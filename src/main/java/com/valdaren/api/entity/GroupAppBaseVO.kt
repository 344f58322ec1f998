/*
 * Bundles a group's details with its member count, a join flag and a role, the last two held as
 * Int codes; every property is nullable and defaults to null.
 */
package com.valdaren.api.entity

data class GroupAppBaseVO(

    var groupUserCount: Long? = null,
    var wasJoin: Int? = null,
    var groupName: String? = null,
    var groupDescribe: String? = null,
    var groupNotice: String? = null,
    var groupUserNickname: String? = null,
    var groupBackgroundCard: String? = null,
    var groupUserRole: Int? = null,
    var kid: Long? = null,
    var groupImage: String? = null
)
