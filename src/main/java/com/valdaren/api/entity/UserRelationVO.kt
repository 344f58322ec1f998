/*
 * Describes a user in a relation view: profile text and images, a role list, birthday, place,
 * gender, a follow status flag and vestFlag.
 */
package com.valdaren.api.entity

/**
 * Every property is a nullable var defaulting to null, so an empty instance is valid, and data
 * class equality compares all thirteen fields, including the roles list.
 */
data class UserRelationVO(
    /**
     *个人签名
     */
    var userSignature: String? = null,

    /**
     *头像
     */
    var userImg: String? = null,

    /**
     *权限标识
     */
    var roles: List<UserRole>? = null,

    /**
     *用户名
     */
    var userName: String? = null,

    /**
     *小U号
     */
    var userId: Long? = null,

    /**
     *背景图
     */
    var userBgImg: String? = null,

    /**
     *星座
     */
    var constellation: String? = null,

    /**
     *用户居住地
     */
    var livingPlace: String? = null,

    /**
     *关注状态
     */
    var followFlag: Int? = null,

    /**
     *用户昵称
     */
    var userNickName: String? = null,

    /**
     *用户性别
     */
    var userGenders: Int? = null,

    /**
     *馆主标识
     */
    var vestFlag: Int? = null,

    /**
     *用户生日
     */
    var userBirthday: String? = null

)
