package com.valdaren.api.entity

import java.io.Serializable

/**
 * Being Serializable, whatever customMapper holds must itself be Serializable at runtime, or
 * serializing this object throws NotSerializableException.
 */
data class StatisticResult (

    //自定义 存储
    var customMapper: Any? = null,

    //分享数
    var shareCount: Long? = null,

    //关注数
    var followCount: Long? = null,

    //参与人数
    var joinCount: Long? = null,

    //完成人数
    var finishCount: Long? = null,

    //目标kid
    var targetKid: String? = null,

    //点赞数
    var likeCount: Long? = null,

    //类型
    var targetType: String? = null,

    //浏览数
    var viewCount: Long? = null,

    //评论数
    var commentCount: Long? = null,

    //收藏数
    var favoriteCount: Long? = null

):Serializable
