package com.valdaren.api.entity

/**
 * 描述：关注用户列表
 */

data class CircleUserFollowVO (

    var userImg: String? = null,
    var followStatus: Int? = null,
    var domain: String? = null,
    var ifLecturer: Int? = null,
    var sum: Long? = null,
    var userName: String? = null,
    var circleName: String? = null,
    var userId: Long? = null

)
