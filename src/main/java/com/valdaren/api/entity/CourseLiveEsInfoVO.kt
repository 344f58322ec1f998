/*
 * Holds one course or live-session entry for display, with its price and VIP price, lecturer,
 * theme, view and comment counts, schedule and listing status. Every property is a nullable var
 * that defaults to null, so an instance can be built with no arguments and filled in field by
 * field. Any value the source does not supply stays null.
 */
package com.valdaren.api.entity

/**
 * Equality, hashCode, toString and copy come from all 25 constructor properties, so two entries
 * with the same id but different counts are not equal. Dates stay strings and are never parsed.
 * Yes/no values are mixed: buyFlag and joinVip are Boolean, while recommandFlag and hotFlag are
 * Int.
 */
data class CourseLiveEsInfoVO(

        /**
         * 栏目类型，1课程2直播
         */
        var courseType: Int? = null,

        /**
         * 二级主题名称
         */
        var subTheme: String? = null,

        /**
         * 是否已经购买
         */
        var buyFlag: Boolean? = null,

        /**
         * 是否推荐
         */
        var recommandFlag: Int? = null,

        /**
         * 讲师名称
         */
        var lecturerName: String? = null,

        /**
         * 售价
         */
        var coursePrice: Double? = null,

        /**
         * 宣传照片
         */
        var publicityCover: String? = null,

        /**
         * vip折后售价
         */
        var vipPrice: Double? = null,

        /**
         * 直播开始时间, 只直播有值,课程为null
         */
        var startTime: String? = null,

        /**
         * 一级主题编码
         */
        var theme: String? = null,

        var cooperationId: Long? = null,

        /**
         * 课程id
         */
        var id: Long? = null,

        /**
         * 浏览数
         */
        var viewCount: Long? = null,

        /**
         * 摘要description
         */
        var introduction: String? = null,

        /**
         * 创建时间
         */
        var createDate: String? = null,

        /**
         * 封面photo
         */
        var coverPhoto: String? = null,

        /**
         * 讲师id
         */
        var lecturer: Long? = null,

        /**
         * 是否参加会员课程
         */
        var joinVip: Boolean? = null,

        /**
         * 更新章节数
         */
        var completed: Int? = null,

        /**
         * 评论数
         */
        var commentCount: Long? = null,

        /**
         * 是否热门
         */
        var hotFlag: Int? = null,

        /**
         * 排序号
         */
        var sortNo: Int? = null,

        /**
         * 直播结束时间
         */
        var endTime: String? = null,

        /**
         * 类别id
         */
        var category: String? = null,

        /**
         * 课程状态-1已删除 1已上架 2预发布
         */
        var status: Int? = null
)
