/*
 * Reacts to each event from an Rx stream by toggling whether the current recipe is a favorite.
 * Once logged in, it builds a favorite request for activity.mKid and picks cancel or submit from
 * whether mIvHeart is currently selected. Any exception raised while doing so goes to onError
 * instead of escaping onNext.
 */
package com.valdaren.discover.ui.activity

import com.valdaren.module_core.common.COOKING_INFO_CANCEL_FAVORITE_CODE
import com.valdaren.module_core.common.COOKING_INFO_FAVORITE_CODE
import com.valdaren.module_core.common.extensions.isLogin
import com.valdaren.module_core.rx.RxCommonObserver
import com.valdaren.module_ui.model.ThmubUpBody

internal
class FavoriteObserver(val activity: CookingInfoActivity) : RxCommonObserver<Unit>() {
    override fun onNext(t: Unit) {
        try {
            activity.isLogin {
                val body = ThmubUpBody()
                body.targetKid = activity.mKid.toString()
                body.actionType = "favorite"
                body.targetType = "cooking"
                // The heart view's state is read at the moment of the event, so the choice follows
                // whatever the UI last showed.
                if (activity.mIvHeart.isSelected) {
                    activity.mPresenter.cancelThumbUp(body, COOKING_INFO_CANCEL_FAVORITE_CODE)
                } else {
                    activity.mPresenter.submitThumbUp(body, COOKING_INFO_FAVORITE_CODE)
                }
            }
        } catch (e: Exception) {
            // This reports the failure through the observer's own error path instead of letting it
            // propagate out of onNext.
            onError(e)
        }
    }
}
