package com.valdaren.module_group.model

/**
 * All properties have defaults, so a no-argument instance exists; nullable fields start as empty
 * or zero but may still hold null.
 */
data class PopularGroupEntitiy (
    var groupBackgroundCard: String? = "",//团组背景封面
    var groupDescribe: String? = "",//团组简介
    var groupDynamicKid: Long = 0,//团动态标识
    var groupImage: String = "",//团头像
    var groupName: String? = "",//团名称
    var groupUserCount: Long = 0,//团人数
    var groupUserNickname: String? = "",//团用户昵称
    var groupUserRole: Int? = 0,//用户角色
    var kid: Long = 0,//标识
    var second: Long? = 0,//秒数
    var title: String? = "",//标题
    var userImage: String? = "",//用户图像
    var userName: String? = "",//用户名称
    var wasJoin: Int? = 0,//是否加入团
    var createDate: String = "",//创建时间
    var joinUserImage: List<String> = ArrayList()//已加入用户的图像
)
