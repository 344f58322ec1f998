/*
 * Holds one topic record: its counters, flag values, group and author. Every property is mutable
 * and has a default.
 */
package com.valdaren.module_group.model

/**
 * Some counters and flags, such as comments and views, are nullable, while likes and favorites are
 * not.
 */
data class NewestTopicEntity(
    var commentFlag: Int? = 0,
    var comments: Long? = 0L,
    var createDate: String? = "",
    var favoriteFlag: Int? = 0,
    var favorites: Long = 0L,
    var groupFlag: Int? = 0,
    var groupKid: Long = 0L,
    var groupName: String? = "",
    var images: String = "",
    var kid: Long = 0,
    var lastUpdateDate: String? = "",
    var likeFlag: Int? = 0,
    var likes: Long = 0L,
    var title: String? = "",
    var topFlag: Int? = 0,
    var userId: Long = 0,
    var userImg: String? = "",
    var userName: String = "",
    var userNickName: String = "",
    var views: Long? = 0L
)
