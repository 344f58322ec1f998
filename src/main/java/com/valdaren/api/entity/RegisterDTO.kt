/*
 * Carries the data for a user registration: the phone number, password and verification code, plus
 * optional profile and channel fields. Every property is nullable and defaults to null, so a
 * caller can fill in any subset.
 */
package com.valdaren.api.entity

/**
 * The three channel codes exist both as separate properties and as keys in the JSON that userExt
 * may carry.
 */
data class RegisterDTO(
        var userImg: String? = null,
        var veriCode: String? = null,//验证码
        var userPhone: String? = null,//注册手机号
        var userPwd: String? = null,//登录密码
        var verifyServiceCode: Int? = null,//服务编码 可为空
        var userExt: String? = null,//扩展参数，多个参数时传JSON格式，如:{"userChannel":"001","activityChannelCode":"002","userRegInviterCode":"003"}
        var userName: String? = null,//用户名称
        var activityChannelCode: String? = null,// 活动渠道码
        var livingPlace: String? = null,//所在地
        var userChannel: String? = null,//用户渠道码
        var userNickName: String? = null,//用户昵称
        var userRegInviterCode: String? = null,//邀请人渠道码
        var userGenders: Int? = null,//性别
        var userBirthday: String? = null//生日
)
