/*
 * Body holding the target user id for follow and unfollow calls.
 */
package com.valdaren.module_course.model

class UserRelationDTOBody {
    var targetUserId: Long? = 0
}
