/*
 * Groups a live token, the host and guest members and the activity record into one value, and any
 * part may be null.
 */
package com.valdaren.api.entity

data class ForloveActivityUserInfo(
        var userToken: ForloveLiveToken? = null,
        var hostUser: ForloveMemberInfo? = null,
        var forloveActivityInfo: ForloveActivityInfo? = null,
        var guestUser: ForloveMemberInfo? = null
)
