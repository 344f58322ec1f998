/*
 * Carries a comment-details result: a comment count, a root-refresh flag, a RootBehavior and reply
 * comments.
 */
package com.valdaren.module_common.business.comment

import com.valdaren.api.entity.CommentContentDTO

/**
 * Every field is mutable and nullable, so readers must handle null; defaults are count 0, refresh
 * false, behavior and replies null.
 */
data class CommentDetailsResult(
        var commentCount: Long? = 0,
        var refreshRoot: Boolean? = false,
        var behavior: RootBehavior? = null,
        var replyComments: MutableList<CommentContentDTO>? = null)
