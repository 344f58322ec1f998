/*
 * Adds a loading indicator to the error observer: it is shown on subscribe and dismissed on
 * completion, but dismissLoading is skipped once an error has arrived.
 */
package com.valdaren.module_core.rx

import com.valdaren.module_core.base.IBaseView

import io.reactivex.disposables.Disposable

abstract class RxProgressObserver<T : Any>(mView: IBaseView?, loadType: Int) : RxErrorObserver<T>(mView, loadType) {
    private var mIsErrorOccurred = false

    override fun onSubscribe(d: Disposable) {
        mView?.showLoading()
    }

    override fun onComplete() {
        if (!mIsErrorOccurred) {
            mView?.dismissLoading()
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        mIsErrorOccurred = true
    }
}
