/*
 * Holds one topic's counters, flag values, group link and author details as mutable nullable
 * properties, each defaulting to zero or an empty string.
 */
package com.valdaren.module_group.model

/**
 * As a data class, its equality, hashing and copy cover all twenty properties.
 */
data class HomeTopicEntity(
        var commentFlag: Int? = 0,
        var comments: Long? = 0L,
        var createDate: String? = "",
        var favoriteFlag: Int? = 0,
        var favorites: Long? = 0L,
        var groupFlag: Int? = 0,
        var groupKid: Long? = 0L,
        var groupName: String? = "",
        var images: String? = "",
        var kid: Long? = 0L,
        var lastUpdateDate: String? = "",
        var likeFlag: Int? = 0,
        var likes: Long? = 0L,
        var title: String? = "",
        var topFlag: Int? = 0,
        var userId: Long? = 0L,
        var userImg: String? = "",
        var userName: String? = "",
        var userNickName: String? = "",
        var views: Long? = 0L
)
