package com.valdaren.api.entity

/**
 * Every property is nullable and defaults to null, so a field left unset stays null rather than
 * zero or false, and Kotlin also emits a no-argument constructor. Flags are Int codes, except
 * buyFlag and joinVip, which are Boolean. The generated equals and hashCode cover every var,
 * including both lists, so mutating an instance held in a hash set or map key loses it.
 */
data class CourseAppDetailVO(
    var courseType: Int? = null, //变更类型0 旧课程 1 图文 2 视频 3 音频
    var createUserId: Long? = null, //创建用户ID
    var subTheme: String? = null, //对标题的补充说明
    var eshopFlag: Int? = null, //是否开通微店 0 否 1 是
    var joinCount: Long? = null, //加入学习数量
    var buyFlag: Boolean? = null, //是否购买
    var lastUpdateDate: String? = null, //最后更新日期
    var kid: Long? = null, // 课程主键
    var shopName: String? = null, //商家名称
    var recommandFlag: Int? = null, //推荐标识0 不推荐 1 推荐
    var delFlag: Int? = null, //删除标识0 未删除 1 已删除
    var hasPaid: Int? = null, //是否要付费(0代表不需要付费 1代表需要付费)
    var sectionCount: Int? = null, //普通章节数
    var merchantId: Long? = null, //商户ID
    var publicityCover: String? = null, //宣传封面
    var vipPrice: Double? = null, //vip价格
    var recommendCourses: List<CourseListItemVO>? = null, //推荐课程
    var startTime: String? = null, //开始时间
    var theme: String? = null, //主标题
    var cooperationId: Long? = null, //合作ID
    var introduction: String? = null,
    var createDate: String? = null, //创建时间
    var watchingCount: Long? = null, //在学人数
    var courseTag: String? = null, //标签
    var lastUpdateUserId: Long? = null, //最后更新用户
    var coverPhoto: String? = null, //封面图
    var joinVip: Boolean? = null, //是否是vip
    var completed: Int? = null, // 是否完结
    var commentCount: Long? = null, //评论数量
    var hotFlag: Int? = null, //热门标识0 非热门 1 热门
    var productInfo: ProductCooperationVO? = null, //商品信息
    var sortNo: Int? = null, //排序序号
    var entities: List<AppChapter>? = null, // 当前课程详情章节列表
    var shelveFlag: Int? = null, //是否上下架0 未上架 1 上架
    var endTime: String? = null, //结束时间
    var baseColor: String? = null, //0x00ffffff 红绿蓝透明度
    var category: String? = null,
    var user: UserBaseInfo? = null,
    var favoriteCount: Long? = null,
    var status:Int? = null
)
