/*
 * Nullable paging and filter values for querying manager users by role.
 */
package com.valdaren.api.entity

data class ManagerUserQueryByRoleDTO(
    var pageNo: Int? = null,
    var roleName: String? = null,
    var pageSize: Int? = null,
    var cooperationId: Long? = null,
    var userName: String? = null
)
