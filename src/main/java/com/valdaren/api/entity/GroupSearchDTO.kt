/*
 * Search input with an optional group name and paging numbers; every field defaults to null.
 */
package com.valdaren.api.entity

data class GroupSearchDTO(
    var groupName:String? = null,
    var pageNo: Int? =null,
    var pageSize: Int? =null
)
