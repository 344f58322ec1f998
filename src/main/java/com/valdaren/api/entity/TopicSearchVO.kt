/*
 * One topic search result, pairing topic and community fields, all nullable.
 */
package com.valdaren.api.entity

data class TopicSearchVO(
    var topicUsers: String? = null,
    var kid: Long? = null,
    var topicName: String? = null,
    var communityName: String? = null,
    var topicPost: String? = null,
    var communityKid: Long? = null
)
