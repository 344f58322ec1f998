package com.valdaren.api.entity

/**
 * @param imgUrl 圈子图片
 * @param kid 主键ID
 * @param circleName 圈子名称
 */
data class CommunityCircleHotVO(
        var imgUrl: String? = null,
        var kid: Long? = null,
        var circleName: String? = null
)
