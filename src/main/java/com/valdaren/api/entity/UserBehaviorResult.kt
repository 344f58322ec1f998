/*
 * Holds per-target user action flags as nullable Ints, with the target kid and an untyped
 * customMapper slot.
 */
package com.valdaren.api.entity

import java.io.Serializable

/**
 * Implements Serializable, so instances can go through standard Java serialization.
 */
data class UserBehaviorResult (

    // 是否评论
    var commentFlag: Int? = null,

    var customMapper: Any? = null,

    // 是否浏览
    var viewFlag: Int? = null,

    // 是否完成文章
    var finishFlag: Int? = null,

    // 是否收藏
    var favoriteFlag: Int? = null,

    // 是否分享
    var shareFlag: Int? = null,

    // 是否点赞
    var likeFlag: Int? = null,

    var targetKid: String? = null,

    // 是否关注
    var followFlag: Int? = null,

    // 是否参与
    var joinFlag: Int? = null

) : Serializable
