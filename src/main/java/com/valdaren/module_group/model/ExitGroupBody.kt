/*
 * Carries the fields of one group-user record, with ids as Long and role and flags as Int.
 */
package com.valdaren.module_group.model

data class ExitGroupBody(
    var createDate: String? = "",
    var createUserId: Long? = 0L,
    var delFlag: Int? = 0,
    var groupId: Long? = 0L,
    var groupUserRole: Int? = 0,
    var kid: Long? = 0L,
    var lastUpdateDate: String? = "",
    var lastUpdateUserId: Long? = 0L,
    var markDate: String? = "",
    var useFlag: Int? = 0,
    var userId: Long? = 0L
)
