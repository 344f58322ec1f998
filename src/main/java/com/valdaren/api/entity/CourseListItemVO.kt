package com.valdaren.api.entity

/**
 * Every property is nullable and defaults to null, so the class also gets a no-argument
 * constructor and any absent field stays null; callers must null-check each value before use.
 */
data class CourseListItemVO (
        var courseType: Int?= null,//课程类型
        var subTheme: String?= null,//副主题
        var joinCount: Long?= null,//参加人数
        var buyFlag: Boolean?= null,//是否已购买
        var kid: Long?= null,//主键id
        var coverPhoto: String?= null,//封面图
        var lecturer: Long?= null,//讲师
        var shopName: String?= null,//商家名称
        var joinVip: Boolean?= null,//是否享受vip折扣
        var completed: Int?= null,//是否完结
        var onlines: Long?= null,//在线人数
        var hasPaid: Int?= null,//是否付款
        var commentCount: Long?= null,//评论数
        var hotFlag: Int?= null,//热门标签
        var merchantName: String?= null,//商家名称
        var sectionCount: Int?= null,//课程小节数量
        var coursePrice: Double?= null,//课程原价
        var vipPrice: Double?= null,//vip价格
        var startTime: String?= null,//开始时间
        var theme: String?= null,//主题
        var cooperationId: Long?= null,
        var viewCount: Long?= null,
        var user: UserBaseInfo?= null,
        var createDate: String?= null
)
