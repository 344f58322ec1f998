/*
 * Fetches news, questionnaire status and start-form data for one ISJSJView through
 * DiscoverApiService. Each request is composed with the view's transformData, then the emitted
 * Optional is unwrapped. For news and questionnaire status, the content goes to showResponse with
 * a tag (the caller's loadType or QUERY_QUESTIONNAIRE_STATUS), so the view knows which request
 * answered. getStartFormInfo reports through caller-supplied lambdas instead. A payload that is
 * not an Optional throws inside onNext and is rerouted to the observer's onError.
 */
package com.valdaren.discover.presenter

import com.valdaren.discover.common.QUERY_QUESTIONNAIRE_STATUS
import com.valdaren.discover.model.NpHomeStartFormInfo
import com.valdaren.discover.net.DiscoverApiService
import com.valdaren.discover.ui.views.ISJSJView
import com.valdaren.module_core.base.presenter.BasePresenter
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.common.exception.handleError
import com.valdaren.module_core.common.extensions.transformData
import com.valdaren.module_core.model.Optional
import com.valdaren.module_core.rx.RxCommonObserver
import com.valdaren.module_core.rx.RxProgressObserver
import java.util.HashMap
import javax.inject.Inject

class SJSJPresenter @Inject constructor(var apiService: DiscoverApiService) :
    BasePresenter<ISJSJView>() {
    /**
     * loadType goes both to RxProgressObserver and back to showResponse, so the view can match the
     * result to the load that started it. No onError is overridden here, so failures are left
     * entirely to RxProgressObserver.
     */
    fun getNewsData(params: Map<String, Any?>, loadType: Int = -1) {
        apiService.getSJSJNews(params).compose(mRealView?.transformData()).run {
            subscribe(object : RxProgressObserver<Any>(mRealView, loadType) {
                override fun onNext(value: Any?) {
                    // Catches a failed Optional cast and anything thrown by showResponse, so both
                    // take the same error path as a network failure.
                    try {
                        (value as Optional<*>).let {
                            mRealView?.showResponse(it.get(), loadType)
                        }
                    } catch (e: Exception) {
                        onError(e)
                    }
                }
            })
        }
    }

    /**
     * 获取首页问卷状态
     */
    fun getQuestionnaireStatus(params: Map<String, Any?>) {
        apiService.getQuestionnaireStatus(params).compose(mRealView?.transformData()).run {
            subscribe(object : RxCommonObserver<Any>() {
                override fun onNext(value: Any?) {
                    try {
                        (value as Optional<*>).let {
                            mRealView?.showResponse(it.get(), QUERY_QUESTIONNAIRE_STATUS)
                        }
                    } catch (e: Exception) {
                        onError(e)
                    }
                }

                // super.onError runs first, then an error that is not already a BaseException is
                // converted by handleError. The view gets showError under the same tag it uses for
                // success.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    (e as? BaseException ?: e.handleError()).let {
                        mRealView?.showError(it, QUERY_QUESTIONNAIRE_STATUS)
                    }
                }
            })
        }
    }

    /**
     * The success lambda always receives an object, because a null payload is replaced by an empty
     * NpHomeStartFormInfo(). callBackSuc runs inside the try, so an exception it throws is also
     * sent to onError and can end in callBackFail.
     */
    fun getStartFormInfo(
        params: HashMap<String, Any?>,
        callBackSuc: (NpHomeStartFormInfo) -> Unit,
        callBackFail: (BaseException) -> Unit,
    ) {
        apiService.getStartFormInfo(params).compose(mRealView?.transformData()).run {
            subscribe(object : RxCommonObserver<Any>() {
                override fun onNext(value: Any?) {
                    try {
                        (value as Optional<*>).let {
                            val data = it.get() as NpHomeStartFormInfo?
                            if (data != null) {
                                callBackSuc(data)
                            } else {
                                callBackSuc(NpHomeStartFormInfo())
                            }
                        }
                    } catch (e: Exception) {
                        onError(e)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    (e as? BaseException ?: e.handleError()).let {
                        // callBackFail runs only when the converted error is a BaseException.
                        if (it is BaseException) {
                            callBackFail(it)
                        }
                    }
                }
            })
        }
    }
}
