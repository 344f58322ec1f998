/*
 * Base observer that does nothing on subscribe or complete, and logs each error's full stack trace
 * through LogUtils.
 */
package com.valdaren.module_core.rx

import android.util.Log
import com.blankj.utilcode.util.LogUtils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class RxCommonObserver<T> : PlatformObserver<T>(), Observer<T> {

    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onError(e: Throwable) {
        LogUtils.e("onError ${Log.getStackTraceString(e)}")
    }

}
