/*
 * Mutable pair of an optional topic name and community id, both defaulting to null.
 */
package com.valdaren.api.entity

data class CommunityTopicDTO(
    var topicName: String? = null,

    var communityKid: Long? = null
)
