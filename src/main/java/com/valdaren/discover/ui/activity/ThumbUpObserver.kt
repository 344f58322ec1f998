/*
 * Reacts to each event from an Rx stream by toggling the like on the current recipe. Once logged
 * in, it builds a like request for activity.mKid and picks cancel or submit from whether
 * mIvThumbUp is currently selected. Any exception raised while doing so goes to onError. The
 * submit code comes from the discover module's constants, while the cancel code comes from
 * module_core.
 */
package com.valdaren.discover.ui.activity

import com.valdaren.discover.common.COOKING_INFO_THUMP_UP_CODE
import com.valdaren.module_core.common.COOKING_INFO_CANCEL_THUMP_UP_CODE
import com.valdaren.module_core.common.extensions.isLogin
import com.valdaren.module_core.rx.RxCommonObserver
import com.valdaren.module_ui.model.ThmubUpBody

internal class ThumbUpObserver(val activity: CookingInfoActivity) : RxCommonObserver<Unit>() {
    override fun onNext(t: Unit) {
        try {
            activity.isLogin {
                val body = ThmubUpBody()
                body.targetKid = activity.mKid.toString()
                body.actionType = "like"
                body.targetType = "cooking"
                // The thumb view's selected state is read at the moment of the event, so a
                // selected thumb sends the cancel request.
                if (activity.mIvThumbUp.isSelected) {
                    activity.mPresenter.cancelThumbUp(body, COOKING_INFO_CANCEL_THUMP_UP_CODE)
                } else {
                    activity.mPresenter.submitThumbUp(body, COOKING_INFO_THUMP_UP_CODE)
                }
            }
        } catch (e: Exception) {
            onError(e)
        }
    }
}
