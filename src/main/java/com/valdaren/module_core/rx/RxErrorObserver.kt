/*
 * Base observer whose error path turns any Throwable into a BaseException, passing other errors
 * through handleError, then shows its message and gives it, with the load type, to the optional
 * view's showCommonError.
 */
package com.valdaren.module_core.rx

import com.valdaren.module_core.base.IBaseView
import com.valdaren.module_core.common.FIRST_LOAD
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.common.exception.handleError
import com.valdaren.module_core.common.exception.showErrorMsg

import io.reactivex.Observer

abstract class RxErrorObserver<T : Any>(protected val mView: IBaseView?, private var mLoadType: Int = FIRST_LOAD) : PlatformObserver<T>(), Observer<T> {

    override fun onError(e: Throwable) {
        var error = e as? BaseException ?: handleError(e)
        showErrorMsg(error)
        mView?.showCommonError(error, mLoadType)
    }

}
