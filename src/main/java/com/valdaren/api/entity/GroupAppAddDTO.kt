/*
 * Carries the nullable fields for creating a group, each defaulting to null so any subset may be
 * supplied, including the group category kid.
 */
package com.valdaren.api.entity

data class GroupAppAddDTO(

    var groupName: String? = null,
    var groupDescribe: String? = null,
    var groupNotice: String? = null,
    var groupUserNickname: String? = null,
    var groupBackgroundCard: String? = null,
    var groupImage: String? = null,
    /**群分类 kid*/
    var groupTypeKid: Long? = null
)
