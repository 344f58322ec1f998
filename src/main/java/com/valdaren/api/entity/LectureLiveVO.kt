package com.valdaren.api.entity

/**
 * Every property is nullable and defaults to null, so Kotlin also generates a no-argument
 * constructor and any field left unset stays null. Readers must null-check each one. Flags are Int
 * codes, not Booleans, and times are unparsed strings.
 */
data class LectureLiveVO  (
    var liveKid: Long? = null,//共享内核关联ID
    var userImg: String? = null,//用户头像
    var buyFlag: Int? = null,//购买状态
    var canEdit: Boolean? = null,
    var endFlag: Int? = null,//是否已结束
    var remark: String? = null,//编辑内容
    var liveImg: String? = null,//直播图
    var point: String? = null,//亮点
    var roomId: Long? = null,//共享内核关联ID
    var classifyKid: Long? = null,//课题KID
    var roomCreator: Long? = null,//创建者KID
    var price: Double? = null,//普通门票价格
    var vipPrice: Double? = null,//会员门票价格
    var registers: Long? = null,//报名
    var beginTime: String? = null,//开课时间
    var userNickName: String? = null,//用户昵称
    var classifyName: String? = null,//课题名称
    var views: Long? = null,//观看
    var userQr: String? = null,//关注二维码
    var auditRemark: String? = null,//审核备注
    var joinVip: Boolean? = null,//是否购买VIP
    var liveName: String? = null,//直播名称
    var onlines: Long? = null,//直播间在线人数
    var userName: String? = null,//用户姓名
    var userId: Long? = null,//用户id
    var roomName: String? = null,//房间名称
    var hotFlag: Int? = null,//热门标记
    var special: String? = null,//专业学科
    var userUnit: String? = null,//所在单位
    var auditStatus: Int? = null,//审核状态
    var detail: String? = null,//内容详情
    var endTime: String? = null,//结束时间
    var payFlag: Int? = null //是否收费

)
