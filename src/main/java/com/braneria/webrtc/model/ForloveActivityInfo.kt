/*
 * Read-only record of a live activity: host, room names, stream and board URLs, topics, creation
 * time.
 */
package com.braneria.webrtc.model

data class ForloveActivityInfo(
    val activityId: Long,
    val boardUrl: String,
    val createTimestamp: Long,
    val hostUserId: Long,
    val imRoomId: String,
    val mpuTaskId: String,
    val publishTopic: String,
    val roomName: String,
    val streamUrl: String,
    val subscribeTopic: String
)
