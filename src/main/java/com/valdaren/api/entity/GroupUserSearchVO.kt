package com.valdaren.api.entity

/*
* 社群用户搜索 VO
*
* */
data class GroupUserSearchVO(
    var userImg: String? = null, // 用户头像
    var groupUserRoleName: String? = null, // 组用户角色名称
    var useFlag: Int? = null, // 使用标识
    var groupId: Long? = null, // 群id
    var kid: Long? = null,
    var delFlag: Int? = null, // 删除标识
    var userName: String? = null, //用户昵称
    var userId: Long? = null, // 用户id
    var status: Int? = null //状态
)
