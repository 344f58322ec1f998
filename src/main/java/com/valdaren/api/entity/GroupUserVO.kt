/*
 * Mutable data class that carries group and user fields together; all thirteen properties are
 * nullable and default to null, so it can be built with no arguments and filled later.
 */
package com.valdaren.api.entity

data class GroupUserVO(
        var vestFlagName: String? = null,
        var userImg: String? = null,
        var groupId: Long? = null,
        var kid: Long? = null,
        var userPhone: String? = null,
        var delFlag: Int? = null,
        var userId: Long? = null,
        var groupUserRoleName: String? = null,
        var useFlag: Int? = null,
        var groupUserRole: Int? = null,
        var createDate: String? = null,
        var status: Int? = null,
        var username: String? = null
)
