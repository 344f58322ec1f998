package com.valdaren.api.entity

/**
 * @param imgUrl 圈子图片
 * @param circleIntroduce 圈子介绍
 * @param followCircle 是否关注
 * @param kid 主键ID
 * @param circleName 圈子名称
 */
data class CommunityCircleVO(
        var imgUrl: String? = null,
        var circleIntroduce: String? = null,
        var followCircle: Int? = null,
        var kid: Long? = null,
        var circleName: String? = null
)
