/*
 * Pairs a user's kid with their avatar image, both defaulting to null.
 */
package com.valdaren.api.entity

data class GroupAppUserVO(
        /** 头像 */
        var userImage: String? = null,
        /** 用户id */
        var kid: Long? = null
)
