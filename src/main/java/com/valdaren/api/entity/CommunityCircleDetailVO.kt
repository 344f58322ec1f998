package com.valdaren.api.entity

/**
 * 圈子详情视图类
 *
 * @param imgUrl 圈子头像
 * @param circleIntroduce 圈子介绍
 * @param followCicleNum 圈子关注数
 * @param showDaily 日常秀
 * @param dailyNum 日常秀总数
 * @param shaveFlag 是否推荐
 * @param postNum 圈子贴子总数
 * @param userFollowStatus 用户是否关注此圈子
 * @param videoNum 视频数
 * @param delFlag 删除标识
 * @param circleName 圈子名称
 */
data class CommunityCircleDetailVO(
        var imgUrl: String? = null,
        var circleIntroduce: String? = null,
        var followCicleNum: Long? = null,
        var showDaily: Int? = null,
        var dailyNum: Long? = null,
        var shaveFlag: Int? = null,
        var postNum: Long? = null,
        var userFollowStatus: Int? = null,
        var videoNum: Long? = null,
        var delFlag: Int? = null,
        var circleName: String? = null
)
