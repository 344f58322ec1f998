/*
 * Holds editable group fields alongside the group's kid, each defaulting to null.
 */
package com.valdaren.api.entity

/**
 * Equality and copy cover all six properties, kid included.
 */
data class GroupAppUpdateDTO(
        /** 群名 */
        var groupName: String? = null,
        /** 描述 */
        var groupDescribe: String? = null,
        /** 公告 */
        var groupNotice: String? = null,
        /** 群昵称 */
        var groupUserNickname: String? = null,
        /** 群id */
        var kid: Long? = null,
        /** 群头像 */
        var groupImage: String? = null
)
