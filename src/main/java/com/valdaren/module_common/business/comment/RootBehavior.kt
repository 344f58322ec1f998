package com.valdaren.module_common.business.comment

/**
 * 评论-点赞
 */
data class RootBehavior(
        var likeFlag:Int?=0,
        var likeCount:Long?=0
)
