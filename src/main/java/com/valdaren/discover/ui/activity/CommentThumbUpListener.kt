/*
 * Toggles a like on a single comment. It is invoked with a comment index and whether that comment
 * is currently liked, and it first records the index as the activity's current position. Once
 * logged in, it builds a like request for the comment and hands it to the presenter, as a cancel
 * when already selected or as a submit otherwise, each with its own request code.
 */
package com.valdaren.discover.ui.activity

import com.valdaren.module_core.common.COOKING_INFO_COMMENT_CANCEL_THUMP_UP_CODE
import com.valdaren.module_core.common.COOKING_INFO_COMMENT_THUMP_UP_CODE
import com.valdaren.module_core.common.extensions.isLogin
import com.valdaren.module_ui.model.ThmubUpBody

internal
class CommentThumbUpListener(val activity: CookingInfoActivity) : (Int, Boolean) -> Unit {
    override fun invoke(index: Int, selected: Boolean) {
        // This is set outside the login block, so it is updated whether or not that block runs.
        activity.mCurrentPosition = index
        activity.isLogin {
            val body = ThmubUpBody()
            // The index must be valid in mCommentList, or this throws.
            body.targetKid = activity.mCommentList[index].kid.toString()
            body.actionType = "like"
            body.targetType = "comment"
            body.targetUserId = activity.mCommentList[index].createUserId
            // selected is the state before the tap: true takes the cancel path, and false submits
            // a new like.
            if (selected) {
                activity.mPresenter.cancelThumbUp(body, COOKING_INFO_COMMENT_CANCEL_THUMP_UP_CODE)
            } else {
                activity.mPresenter.submitThumbUp(body, COOKING_INFO_COMMENT_THUMP_UP_CODE)
            }
        }
    }
}
