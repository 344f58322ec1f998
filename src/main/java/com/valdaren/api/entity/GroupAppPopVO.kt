package com.valdaren.api.entity

/**
 * description:圈子海报查询vo
 */
data class GroupAppPopVO(
         var groupUserCount: Long?=null, //加入人数
         var groupDescribe: String?=null,//群描述
         var groupNotice: String?=null, //群公告
         var groupUserNickname: String?=null,//群成员昵称
         var kid: Long?=null,//groupId
         var groupImage: String?=null,//圈子头像
         var title: String?=null,
         var userName: String?=null,//用户账号名
         var groupDynamicKid: Long?=null,//动态id
         var second: Long?=null,
         var wasJoin: Int?=null,//是否加入
         var groupName: String?=null,//圈子名称
         var userImage: String?=null,//用户头像
         var groupBackgroundCard: String?=null,//圈子背景
         var groupUserRole: Int?=null,//群成员角色
         var joinUserImage :List<String>?=null,//==加入群成员头像集合
         var createDate:String?=null//==创建时间
)
