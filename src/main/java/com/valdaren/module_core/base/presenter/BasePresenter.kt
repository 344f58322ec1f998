package com.valdaren.module_core.base.presenter

import com.valdaren.module_core.base.IBaseView

/**
 * Presenters are made by Dagger and handed their view by the screen's onCreate (attachView);
 * results go back through mRealView, which stays null until then.
 */
open class BasePresenter<V : IBaseView> {

    @JvmField
    var mRealView: V? = null

    fun attachView(view: V) {
        mRealView = view
    }
}
