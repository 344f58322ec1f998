package com.valdaren.api.entity

/**
 * description:圈子返回实体
 */
data class GroupAppJoinListVO(

        var count: Int?=null,

        var groupList: List<GroupAppBaseVO>? = null

)
