/*
 * Holds old and new password strings with login and id fields, all nullable, unchecked, defaulting
 * to null.
 */
package com.valdaren.api.entity

data class CooperationManagerPasswordVO(

    var oldPassword: String? = null,
    var loginName: String? = null,
    var newPassword: String? = null,
    var cooperationId: Long? = null,
    var userId: Long? = null
)
