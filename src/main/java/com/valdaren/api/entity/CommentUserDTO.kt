package com.valdaren.api.entity

/**
 * @param headImgUrl 用户头像
 * @param roles 用户角色
 * @param userNickName 用户昵称
 * @param userType 用户类型
 * @param userId 用户id
 */
data class CommentUserDTO(
        var headImgUrl: String? = null,
        var roles: List<UserRole>? = null,
        var userNickName: String? = null,
        var userType: String? = null,
        var userId: String? = null

)
