package com.valdaren.api.entity

/**
 * Every field is optional and defaults to null. userGenders is an Int, and userBirthday is free
 * text with no format enforced here.
 */
data class UpdateUserDTO(
        var userSignature: String? = null,// 个人签名
        var hometown: String? = null,    //	家乡
        var userImg: String? = null,    //	头像URL
        var cityCode: String? = null,    //	城市编码
        var idCard: String? = null,    //	身份证号
        var userDesc: String? = null,    //	简介
        var userExt: String? = null,    //	用户扩展信息
        var userName: String? = null,    //	真实姓名
        var userBgImg: String? = null,    //	背景图URL
        var constellation: String? = null,    //	星座
        var livingPlace: String? = null,    //	现居地
        var userNickName: String? = null,    //	用户昵称
        var userGenders: Int? = null,    //	用户性别
        var userBirthday: String? = null    //	用户生日
)
