package com.valdaren.api.entity

/**
 * @function  社群用户搜索  DTO
 */

data class GroupUserSearchDTO(
    var pageNo: Int? = null,
    var groupId: Long? = null,
    var pageSize: Int? = null,
    var userName: String? = null
)
