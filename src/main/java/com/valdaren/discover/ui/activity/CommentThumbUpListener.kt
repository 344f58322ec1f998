package com.valdaren.discover.ui.activity

import com.valdaren.module_core.common.extensions.isLogin
import com.valdaren.module_ui.model.ThmubUpBody

internal
class CommentThumbUpListener(val activity: CookingInfoActivity) : (Int, Boolean) -> Unit {
    override fun invoke(index: Int, selected: Boolean) {
        // Set before the login check, so it changes even if the block does not run.
        activity.mCurrentPosition = index
        activity.isLogin {
            val body = ThmubUpBody()
            // The index must be valid in mCommentList, or this throws.
            body.targetKid = activity.mCommentList[index].kid.toString()
            body.actionType = "like"
            body.targetType = "comment"
            body.targetUserId = activity.mCommentList[index].createUserId
            // selected is the current state: true cancels and false submits.
            if (selected) {
                activity.mPresenter.cancelThumbUp(body, 4119)
            } else {
                activity.mPresenter.submitThumbUp(body, 4113)
            }
        }
    }
}
