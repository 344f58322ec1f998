/*
 * Carries one role key with its permission codes; either may be null.
 */
package com.valdaren.api.entity

data class RolePermissionDTO(
    var roleKid: Long? = null, // 角色主键
    var permissionCodeList: List<String>? = null // 权限列表
)
