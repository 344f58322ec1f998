/*
 * Carries one group's details as a serializable data record whose properties are all mutable vars.
 */
package com.valdaren.module_group.model

import java.io.Serializable

/**
 * Every constructor argument is nullable and required, except wasChecked, which defaults to false
 * when a caller omits it.
 */
data class GroupEntity(var groupBackgroundCard: String?,
                       var groupDescribe: String?,
                       var groupImage: String?,
                       var groupName: String?,
                       var groupNotice: String?,
                       var groupUserCount: Int?,
                       var groupUserNickname: String?,
                       var groupUserRole: Int?,
                       var kid: Long?,
                       var useFlag: Int?,
                       var wasJoin: Int?,
                       var wasChecked : Boolean = false
) : Serializable
