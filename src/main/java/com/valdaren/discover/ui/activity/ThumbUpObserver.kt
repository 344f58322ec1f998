package com.valdaren.discover.ui.activity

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
                // A selected icon means the cook is already liked, so selected cancels and
                // unselected submits.
                if (activity.mIvThumbUp.isSelected) {
                    activity.mPresenter.cancelThumbUp(body, 4118)
                } else {
                    activity.mPresenter.submitThumbUp(body, 4114)
                }
            }
        } catch (e: Exception) {
            // Exceptions from building or sending the request go to onError instead of escaping
            // onNext.
            onError(e)
        }
    }
}
