package com.valdaren.api.entity

/**
 * Every field is a nullable var defaulting to null, so it can be built with no arguments. Changing
 * a field after storing it in a hashed collection changes its hash.
 */
data class BdAccountVO(
    var createUserId: Long? = null,//创建人id
    var userImg: String? = null,
    var comments: String? = null,//备注
    var userStatus: Int? = null,//用户状态标识
    var lastUpdateDate: String? = null, //最后更新时间 
    var lastUpdateUserId: Long? = null,//最后更新人id 
    var groupId: Long? = null,//所属魔方id 
    var jobTitle: String? = null,//用户职位 
    var kid: Long? = null,//用户kid 
    var userPhone: String? = null,//用户手机号 
    var ylUrl: String? = null, //乐聊链接 
    var userName: String? = null,//用户姓名 
    var userId: Long? = null,//用户id 
    var money: Double? = null,//余额 
    var userEmail: String? = null,//用户邮箱 
    var registerNum: Long? = null,//邀请码 
    var userGenders: Int? = null, //用户性别 
    var activeCode: String? = null,//激活码
    var createDate: String? = null //创建时间
)
