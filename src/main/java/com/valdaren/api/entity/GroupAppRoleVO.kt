/*
 * Carries one group's profile fields together with a member's nickname, role and join flag, all as
 * nullable mutable properties.
 */
package com.valdaren.api.entity

/**
 * Every property defaults to null, so the class can be built with no arguments and filled field by
 * field.
 */
data class GroupAppRoleVO(
        /** 成员总数 */
        var groupUserCount: Long? = null,
        /** 是否加入 */
        var wasJoin: Int? = null,
        /** 群名称 */
        var groupName: String? = null,
        /** 群描述 */
        var groupDescribe: String? = null,
        /** 群公告 */
        var groupNotice: String? = null,
        /** 群昵称 */
        var groupUserNickname: String? = null,
        /** 是否启用 */
        var useFlag: Int? = null,
        /** 群名片背景 */
        var groupBackgroundCard: String? = null,
        /** 用户角色 */
        var groupUserRole: Int? = null,
        /** 主键 */
        var kid: Long? = null,
        /** 群头像 */
        var groupImage: String? = null
)
