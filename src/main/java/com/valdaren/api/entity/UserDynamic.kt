/*
 * Mutable record tying a user to a group and a group dynamic, with creator and updater ids and
 * string dates.
 */
package com.valdaren.api.entity

data class UserDynamic(
    var createUserId: Long? = null,// 创建者
    var lastUpdateDate: String? = null,// 更新时间
    var lastUpdateUserId: Long? = null,// 更新用户
    var groupId: Long? = null,
    var kid: Long? = null,
    var groupDynamicId: Long? = null,// 群动态id
    var userId: Long? = null,
    var createDate: String? = null// 创建时间
)
