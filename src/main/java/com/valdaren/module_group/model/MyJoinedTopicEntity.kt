/*
 * Holds the nullable, mutable fields of one joined topic; topicUserImages is a list of strings,
 * and the rest are single values.
 */
package com.valdaren.module_group.model

data class MyJoinedTopicEntity(

        var kid: Long? = null,
        var topicName: String? = null,

        var topicPost: String? = null,

        var topicUserImages: List<String>? = null,

        var topicUsers: String? = null,

        var circleName: String? = null,

        var communityKid: Long? = null
)
