/*
 * Holds one community post as a plain data record: post text and media, author details, counters,
 * topic and circle links, and a set of integer flags. Every property is a nullable var that
 * defaults to null, so a caller can build it with no arguments and fill in only the fields it has.
 */
package com.valdaren.api.entity

/**
 * Being a data class, equals, hashCode, toString and copy cover every property. Two posts with
 * matching values compare equal even when both are mostly null. The flags are Int rather than
 * Boolean, so code that reads them must handle null as well as each stored number.
 */
data class CommunityPostVO(
        var favorites: Long? = null,
        var createUserId: Long? = null,
        var userImg: String? = null,
        var lastUpdateDate: String? = null,
        var kid: Long? = null,
        var delFlag: Int? = null,
        var title: String? = null,
        var content: String? = null,
        var duration: Int? = null,
        var firstFrameImg: String? = null,
        var resourceUrl: String? = null,
        var likeFlag: Int? = null,
        var topCircleFlag:Int? = null,
        var followFlag: Int? = null,
        var topIndexFlag: Int? = null,
        var userNickName: String? = null,
        var shieldFlag: Int? = null,
        var selfFlag: Int? = null,
        var views: Long? = null,
        var createDate: String? = null,
        var likes: Long? = null,
        var images: String? = null,
        var comments: Long? = null,
        var favoriteFlag: Int? = null,
        var lastUpdateUserId: Long? = null,
        var dietitianFlag: Int? = null,
        var lectureFlag:Int? = null,
        var userName: String? = null,
        var commentFlag: Int? = null,
        var special: String? = null,
        var topicId:Long? = null,
        var texts:String? = null,
        var sourceType: Int? = null,
        var topicName:String? = null,
        var circleId:Long? = null,
        var circleName:String? = null,
        var resourceType: Int? = null
)
