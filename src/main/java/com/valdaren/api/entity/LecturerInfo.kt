/*
 * Holds a lecturer's profile: name, nickname, images, description, specialty and unit. It also
 * carries counts of listeners, fans, likes and unfinished items to learn, a follow flag and total
 * revenue.
 */
package com.valdaren.api.entity

/**
 * Every field defaults to null, so a missing count stays null rather than zero. followFlag uses 0
 * for not followed and 1 for followed, and userExt holds its JSON as an unparsed string.
 */
data class LecturerInfo(
        var userImg: String? = null,
        /**
         * 总听课人数
         */
        var totalLecture: Long? = null,
        /**
         * 描述
         */
        var userDesc: String? = null,
        /**
         * 用户信息(json)
         */
        var userExt: String? = null,
        /**
         * 姓名
         */
        var userName: String? = null,
        /**
         * ID
         */
        var userId: Long? = null,
        /**
         * 背景图片
         */
        var userBgImg: String? = null,
        /**
         * 特长
         */
        var special: String? = null,
        /**
         * 单位
         */
        var userUnit: String? = null,
        /**
         * 粉丝数
         */
        var fansNumber: Long? = null,
        /**
         * 点赞数
         */
        var postLikeNumber: Long? = null,
        /**
         * 待学习数量（未完成）
         */
        var learnNumber: Long? = null,
        /**
         * 关注标部否关注[0 未关注 1;已关注]
         */
        var followFlag: Int? = null,
        /**
         * 总收益
         */
        var totalRevenue: Double? = null,
        /**
         * 昵称
         */
        var userNickName: String? = null
)
