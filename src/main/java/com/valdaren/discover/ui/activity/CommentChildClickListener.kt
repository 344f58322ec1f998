/*
 * Handles taps on child views inside a row of CookingInfoActivity's comment list. It reads the
 * tapped comment's id, author id and author nickname, and records the row as the activity's
 * current position. Only for the reply control, and only once the login check passes, does it ask
 * the activity to open a reply to that comment.
 */
package com.valdaren.discover.ui.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valdaren.discover.R
import com.valdaren.module_core.common.extensions.isLogin
import com.valdaren.module_ui.model.CommentEntity

internal
class CommentChildClickListener(val activity: CookingInfoActivity) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
        // Position i is looked up in activity.mCommentAdapter.data, where every entry must be a
        // CommentEntity or the cast throws.
        val commentId = (activity.mCommentAdapter.data[i] as CommentEntity).kid
        val userId = (activity.mCommentAdapter.data[i] as CommentEntity).createUserId
        val userName = (activity.mCommentAdapter.data[i] as CommentEntity).creator?.userNickName
        // This is set before the view id is checked, so a tap on any child view updates the
        // position, not only a tap on reply.
        activity.mCurrentPosition = i
        when (view.id) {
            R.id.comment_reply -> {
                activity.isLogin {
                    activity.replyComment(commentId, userId, userName)
                }
            }
        }
    }
}
