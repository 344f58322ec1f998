/*
 * Pairs a list of target ids with one operation type string.
 */
package com.valdaren.api.entity

data class UserBehaviorDto(
    /**
     * 关注用户KId
     */
    var targetKids: List<String>? = null,
    /**
     * 操作类型
     */
    var targetType: String? = null
)
