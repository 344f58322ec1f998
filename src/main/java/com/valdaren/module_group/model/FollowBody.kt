/*
 * Wraps a single nullable target user id, which is null until set.
 */
package com.valdaren.module_group.model

data class FollowBody(
    var targetUserId: Long? = null
)
