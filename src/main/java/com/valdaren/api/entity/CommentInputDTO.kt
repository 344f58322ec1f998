package com.valdaren.api.entity

/**
 * 评论
 */
data class CommentInputDTO(
    var auditFlag: Int? = null,

    /** 目标id  */
    var targetKid: String? = null,

    /** 评论的类型 */
    var commentType: String? = null,

    /**
     * 父级id
     */
    var parentKid: Long? = null,

    /** 目标type */
    var targetType: String? = null,

    /** 目标用户ID  */
    var targetUserId: String? = null,

    /** 关联的评论id */
    var relationKid: String? = null,

    var content: String? = null
)
