package com.valdaren.api.entity

/**
 * description:我参与的和我创建的圈子列表返回
 *
 */
data class GroupAppJoinAllListVO(

         var count: Int?=null,

         var groupList: List<GroupAppRoleVO>? = null

)
