package com.valdaren.api.entity

/**
 * 描述：社群关注用户
 */

data class CircleUser(
        var recommendFlag: Int? = null,
        var createUserId: Long? = null,
        var markDate: String? = null,
        var lastUpdateDate: String? = null,
        var lastUpdateUserId: Long? = null,
        var kid: Long? = null,
        //用户id
        var userId: Long? = null,
        var vestFlag: Int? = null,
        var circleKid: Long? = null,
        var createDate: String? = null
)
