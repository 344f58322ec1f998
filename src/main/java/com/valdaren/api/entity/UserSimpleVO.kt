package com.valdaren.api.entity

/**
 * Every field defaults to null, so the class also gets a no-argument constructor; roles holds
 * UserRole objects, not strings.
 */
data class UserSimpleVO(
    /**用户签名*/
    var userSignature: String?=null,
    /**用户头像*/
    var userImg: String?=null,
    /**星座*/
    var constellation: String?=null,
    /**居住地*/
    var livingPlace: String?=null,
    /**所拥有的角色*/
    var roles: List<UserRole>?=null,
    /**用户昵称*/
    var userNickName: String?=null,
    /**用户账号*/
    var userName: String?=null,
    /**用户性别：0男 1女 2保密*/
    var userGenders: Int?=null,
    /**用户ID*/
    var userId: Long?=null,
    /**0 加V   1实名    2营养师 3医生  -1啥也咩有*/
    var vestFlag: Int?=null,
    /**用户背景图*/
    var userBgImg: String?=null,
    /**用户出生日期*/
    var userBirthday: String?=null
)
