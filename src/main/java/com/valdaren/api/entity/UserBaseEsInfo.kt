package com.valdaren.api.entity

/**
 *    ES用户信息
 */
data class UserBaseEsInfo( var userImg: String? = null,//头像
                            var userStatus: Int? = null,//用户状态
                            var cityCode: String? = null,//市编码
                            var idCard: String? = null,//身份证
                            var kid: Long? = null,
                            var roles: List<String>? = null,//角色信息
                            var userPhone: String? = null,//手机号
                            var myInviteCode: String? = null,//邀请code
                            var userAge: Int? = null,//年龄
                            var tagKids: List<Long>? = null,//标签
                            var constellation: String? = null,//星座
                            var livingPlace: String? = null,//居住地
                            var registrationId: String? = null,//推送注册id
                            var userNickName: String? = null,//用户昵称
                            var createDate: String? = null,//创建时间
                            var userBirthday: String? = null,//用户生日
                            var userSignature: String? = null,//签名
                            var hometown: String? = null,//家乡
                            var userQr: String? = null,//用户二维码
                            var userDesc: String? = null,//用户描述
                            var userExt: String? = null,//扩展字段
                            var userName: String? = null,//用户名
                            var userId: Long? = null,//用户Id
                            var activityChannelCode: String? = null,
                            var appChannel: String? = null,
                            var userBgImg: String? = null,
                            var userGenders: Int? = null,
                            var vestFlag: Int? = null
)
