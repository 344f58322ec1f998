/*
 * Click handler that reports the click to VdsAgent, then, after a login check, asks
 * CookingInfoActivity to start a reply that is not tied to a particular comment.
 */
package com.valdaren.discover.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.valdaren.module_core.common.extensions.isLogin

internal
class CommentReplyClickListener(val activity: CookingInfoActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        activity.isLogin {
            // Comment id 0 and a null name are passed, and the author id is null whenever
            // mUserInfo is null.
            activity.replyComment(0, activity.mUserInfo?.createUserId, null)
        }
    }
}
