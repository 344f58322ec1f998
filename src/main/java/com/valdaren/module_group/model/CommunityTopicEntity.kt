/*
 * Holds one community topic post as a plain value: its circle and topic, the author's names and
 * image, text and image content, comment, like, favorite and view counts, and Int flags.
 */
package com.valdaren.module_group.model

/**
 * Every property is a nullable var that defaults to null, so an empty instance can be built and
 * filled in later; the generated equals and hashCode read all twenty-nine properties, so changing
 * a field changes the hash.
 */
data class CommunityTopicEntity(
        var circleId: Long? = null,
        var commentFlag: Int? = null,
        var comments: Long? = null,
        var content: String? = null,
        var createDate: String? = null,
        var createUserId: Long? = null,
        var delFlag: Int? = null,
        var favoriteFlag: Int? = null,
        var favorites: Long? = null,
        var followFlag: Int? = null,
        var images: String? = null,
        var kid: Long? = null,
        var lastUpdateDate: String? = null,
        var lastUpdateUserId: Long? = null,
        var likeFlag: Int? = null,
        var likes: Long? = null,
        var selfFlag: Int? = null,//	是否自己
        var texts: String? = null,
        var topCircleFlag: Int? = null,
        var topIndexFlag: Int? = null,
        var topicId: Long? = null,
        var topicName: String? = null,
        var userImg: String? = null,
        var userName: String? = null,
        var userNickName: String? = null,
        var views: Int? = null,
        var sourceType: Int? = null,
        var circleName: String? = null,
        var lectureFlag: Int? = null
)
