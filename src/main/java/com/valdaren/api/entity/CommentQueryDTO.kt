/*
 * Holds the optional filters and paging values for a comment query in one mutable object. Every
 * field defaults to null, so a caller can start from an empty instance and set only the criteria
 * it needs.
 */
package com.valdaren.api.entity

/**
 * Because this is a data class, two instances with the same field values are equal and share a
 * hash code, and copy can make a changed query from an existing one.
 */
data class CommentQueryDTO(

    /** 父级用户id  */
    var parentUserId: String? = null,

    /** 评论类型集合  */
    var commentTypes: List<String>? = null,

    /** 页面大小   每页多少条  */
    var pageSize: Int? = null,

    /** 目标类型  */
    var targetType: String? = null,

    /** 目标用户id  */
    var targetUserId: String? = null,

    /** 用户id  */
    var userId: String? = null,

    /** 评论内容  */
    var content: String? = null,

    /** 查询回复  */
    var includeReply: Boolean? = null,

    /** 热度标志  */
    var hotFlag: Int? = null,

    /** 审核标志  */
    var auditFlag: Int? = null,

    /** 评论kid集合   根据评论kid集合查询评论  */
    var commentKids: List<Long>? = null,

    /** 页数   第几页  */
    var pageNo: Int? = null,

    /** 目标Kid  */
    var targetKid: String? = null,

    /** 租户id              */
    var tenantId: String? = null,

    /** 开始时间                                                                    */
    var startTime: String? = null,

    /** 结束时间                                                                    */
    var endTime: String? = null
)
