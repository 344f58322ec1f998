package com.valdaren.api.entity

/**
 * 描述：用户关注的社群列表
 */

data class CircleUserOwnFollowVO (

    var imgUrl: String? = null,
    var circleName: String? = null,
    var circleKid: Long? = null

)
