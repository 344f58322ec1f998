package com.valdaren.api.entity

/**
 * userImg : 头像 userSpecial : 我的专长 userDesc : 简介 userName : 昵称 sortFlag : 排序
 * userUnit : 我的单位 recommendHome : 是否是首页推荐 followFlag: 我关注的
 */

data class LecturerListVO(

        var recommendFlag: Int? = null,  //是否推荐
        var userImg: String? = null,
        var userSpecial: String? = null,
        var lastUpdateDate: String? = null,
        var kid: Long? = null,
        var userPhone: String? = null,
        var userDesc: String? = null,
        var userName: String? = null,
        var sortFlag: Int? = null,
        var userId: Long? = null,
        var userUnit: String? = null,
        var recommendHome: Int? = null,
        var followFlag: Int? = null,
        var recommendCover: String? = null,
        var createDate: String? = null
)
