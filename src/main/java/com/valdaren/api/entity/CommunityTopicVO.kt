package com.valdaren.api.entity

/**
 * TopicVO
 */
data class CommunityTopicVO(

        /**
         * topicUsers	话题本的参与人数	string
         * topicUserImages	头像列表	array
         * kid	话题本的主键	number
         * topicName	话题本名称	string
         * topicPost	话题本的帖子数	string
         * circleName	圈子名称	string
         * communityKid	圈子主键	number
         */

        var topicUsers: String? = null,
        var topicUserImages: List<String>? = null,
        var kid: Long? = null,
        var topicName: String? = null,
        var topicPost: String? = null,
        var circleName: String? = null,
        var communityKid: Long? = null
)
