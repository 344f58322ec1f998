package com.valdaren.api.entity

/**
 * TopicUser
 */
data class CommunityTopicUser(
        var userKid: Long? = null,
        var createUserId: Long? = null,
        var lastUpdateDate: String? = null,
        var lastUpdateUserId: Long? = null,
        var kid: Long? = null,
        var topicKid: Long? = null,
        var delFlag: Int? = null,
        var createDate: String? = null
)
