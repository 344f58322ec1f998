/*
 * Holds one group membership record as a mutable data holder; every field is nullable and defaults
 * to null, so partial records can be built.
 */
package com.valdaren.api.entity

/**
 * As a data class, equals and hashCode compare all thirteen fields, not just kid.
 */
data class GroupUser(
    var createUserId: Long? = null,
    var lastUpdateDate: String? = null,
    var lastUpdateUserId: Long? = null,
    var groupId: Long? = null,
    var kid: Long? = null,
    var delFlag: Int? = null,// 删除标识
    var userId: Long? = null,
    var markDate: String? = null,
    var useFlag: Int? = null,
    var groupUserRole: Int? = null,
    var userNickName: String? = null,
    var vestFlag: Int? = null,  //分身标识
    var createDate: String? = null
)
