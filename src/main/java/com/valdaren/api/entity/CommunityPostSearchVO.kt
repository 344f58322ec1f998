package com.valdaren.api.entity

/**
 * Dates stay as unparsed strings and counts are nullable Long. favoriteFlag, commentFlag, likeFlag
 * and selfFlag hold 0 for no and 1 for yes; topIndexFlag holds an order instead.
 */
data class CommunityPostSearchVO(
    // 收藏数
    var favorites: Long? = null,

    // 文章创建人id
    var createUserId: Long? = null,

    // 图片链接
    var images: String? = null,

    // 用户头像
    var userImg: String? = null,

    // 评论数
    var comments: Long? = null,

    // 是否收藏：0-否，1-是
    var favoriteFlag: Int? = null,

    // 最近一个修改时间
    var lastUpdateDate: String? = null,

    // 圈子内容用户行为id
    var kid: Long? = null,

    // 用户名
    var userName: String? = null,

    // 是否评论：0-否，1-是
    var commentFlag: Int? = null,

    // 内容对象id
    var topicId: Long? = null,

    // 内容信息
    var texts: String? = null,

    // 是否点赞：0-否，1-是
    var likeFlag: Int? = null,

    // 话题
    var topicName: String? = null,

    // 置顶顺序
    var topIndexFlag: Int? = null,

    // 圈子id
    var circleId: Long? = null,

    // 用户昵称
    var userNickName: String? = null,

    // 是否为用户自己发布的圈子文章，0-否，1-是
    var selfFlag: Int? = null,

    // 浏览量
    var views: Long? = null,

    // 创建时间
    var createDate: String? = null,

    // 点赞数
    var likes: Long? = null
)
