/*
 * Holds the stream, board, room and topic identifiers of one activity, along with its host user id
 * and creation timestamp.
 */
package com.valdaren.api.entity

/**
 * Every field is nullable and defaults to null, so an empty instance can be built first and filled
 * in later.
 */
data class ForloveActivityInfo(
        var streamUrl: String? = null,
        var activityId: Long? = null,
        var mpuTaskId: String? = null,
        var hostUserId: Long? = null,
        var subscribeTopic: String? = null,
        var imRoomId: String? = null,
        var boardUrl: String? = null,
        var publishTopic: String? = null,
        var roomName: String? = null,
        var createTimestamp: Long? = null
)
