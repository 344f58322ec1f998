package com.valdaren.api.entity

/**
 * @param completed     是否完结，1完结
 * @param productFlag   是否为产品，1产品
 * @param hotFlag       是否热销，1热销
 * @param shelveFlag    是否上架，1上架
 * @param status        审核状态 PUB("已发布"), WITHDRAWNED("已撤回"), REJECT("审核未通过"), UNDER_REVIEW("待审核");
 * @param courseTag     课程标签
 * @param coverPhoto    图片地址
 * @param createUserId  创建者id （有多个管理员 可根据这个判断）
 * @param publicityCover   宣传图片，海报
 * @param delFlag       删除状态
 * @param sortNo        排序
 * @param startTime     开课时间
 * @param recommandFlag 是否推荐，1推荐
 * @param subTheme      副标题,描述
 * @param joinCount     入学人数
 * @param theme         课程名称
 * @param cooperationId 合作伙伴机构id
 * @param introduction  课程简介
 * @param createDate    创建时间
 * @param watchingCount 观看人数
 * @param buyCount      购买人数
 * @param lastUpdateUserId  最后更新者Id
 * @param commentCount  评论数量
 * @param endTime       完结时间
 * @param baseColor     背景色
 * @param category      类别
 * @param favoriteCount 收藏人数
 * @param sectionCount  课程时间长度
 */
data class CourseDetailVO(
        var courseType: Int? = null,
        var createUserId: Long? = null,
        var subTheme: String? = null,
        var joinCount: Long? = null,
        var lastUpdateDate: String? = null,
        var kid: Long? = null,
        var recommandFlag: Int? = null,
        var delFlag: Int? = null,
        var hasPaid: Int? = null,
        var sectionCount: Int? = null,
        var publicityCover: String? = null,
        var startTime: String? = null,
        var theme: String? = null,
        var cooperationId: Long? = null,
        var introduction: String? = null,
        var createDate: String? = null,
        var watchingCount: Long? = null,
        var courseTag: String? = null,
        var buyCount: Long? = null,
        var lastUpdateUserId: Long? = null,
        var coverPhoto: String? = null,
        var productFlag: Int? = null,
        var completed: Int? = null,
        var commentCount: Long? = null,
        var hotFlag: Int? = null,
        var sortNo: Int? = null,
        var entities: List<CourseChapterVO>? = null,
        var shelveFlag: Int? = null,
        var endTime: String? = null,
        var baseColor: String? = null,
        var category: String? = null,
        var user: UserBaseInfo? = null,
        var favoriteCount: Long? = null,
        var status: Int? = null
)
