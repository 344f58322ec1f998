package com.valdaren.api.entity

/**
* 搜索vo
*/
data class UserSearchVO(
/**用户头像*/
var userImg: String?=null,

/**相互关系 0非关注 1为已关注 2相互关系*/
var followType: Int?=null,

/**用户角色*/
var roles:List<String>?=null,

/**用户昵称*/
var userNickName: String?=null,

/**用户账号*/
var userName: String?=null,

/**用户Id*/
var userId: Long?=null
)
