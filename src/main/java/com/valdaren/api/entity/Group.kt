package com.valdaren.api.entity

/**
 * Dates stay unparsed strings and flags stay raw Ints. equals and hashCode cover every var, so
 * mutating an instance held in a hash set breaks lookups.
 */
data class Group(
        var groupUserCount: Long? = null, //群成员数量
        var createUserId: Long? = null, //创建人id
        var groupDescribe: String? = null, //群描述
        var groupNotice: String? = null, //群公告
        var groupUserNickname: String? = null, //群昵称
        var lastUpdateDate: String? = null, //最后更新时间
        var lastUpdateUserId: Long? = null, //最后更新人
        var kid: Long? = null, //kid
        var groupImage: String? = null, //群头像
        var delFlag: Int? = null, //删除状态
        var groupName: String? = null, //群名称
        var useFlag: Int? = null, //使用状态
        var groupBackgroundCard: String? = null, //群聊天背景
        var sortNum: Long? = null, //排序
        var createDate: String? = null, //创建时间
        var groupTypeKid: Long? = null //群分类id
)
