package com.valdaren.api.entity

/**
 * Every property is nullable and defaults to null, so an instance can be built with no arguments
 * and any field may be absent. Dates stay as strings and flags as raw Int codes. copy() is
 * shallow, so the copy shares the roles list, and equality compares every field.
 */
data class UserBaseInfoVO (
    var commissionRate: Double? = null, //提佣比例
    var createUserId: Long? = null, //创建人
    var userImg: String? = null, //用户头像
    var userStatus: Int? = null, //用户状态
    var contractPhotoUrl: String? = null, //签约照
    var cityCode: String? = null, //城市编码
    var idCard: String? = null, //用户身份证号码
    var lastUpdateDate: String? = null, //最后更新时间
    var kid: Long? = null, //用户kid
    var roles: MutableList<UserRole>? = null, //用户角色集合
    var userPhone: String? = null, //用户电话
    var operatorPhone: String? = null, //运营商电话
    var touristFlag: Int? = null, //是否游客
    var delFlag: Int? = null, //删除标志
    var myInviteCode: String? = null, //我的邀请码
    var userAge: Int? = null, //年龄
    var operationDirector: String? = null, //运营总监姓名
    var constellation: String? = null, //星座
    var livingPlace: String? = null, //常居住地
    var registrationId: String? = null, //推送ID
    var userNickName: String? = null, //用户昵称
    var createDate: String? = null, //创建时间
    var userBirthday: String? = null, //生日
    var userSignature: String? = null, //签名
    var hometown: String? = null, //家乡
    var lastUpdateUserId: Long? = null, //最后修改人
    var userQr: String? = null, //二维码地址
    var demandStatus: Int? = null,
    var userDesc: String? = null, //用户描述
    var userExt: String? = null,
    var userName: String? = null, //真实姓名
    var userId: Long? = null, //用户id
    var activityChannelCode: String? = null, //所属活动渠道
    var appChannel: String? = null, //app渠道
    var userBgImg: String? = null, //用户背景图片
    var userGenders: Int? = null, //性别
    var vestFlag: Int? = null
)
