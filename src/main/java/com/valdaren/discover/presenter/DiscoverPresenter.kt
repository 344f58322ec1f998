/*
 * Presenter for the discover screen that sends network requests and hands their results to the
 * attached IDiscoverView or to caller-supplied callbacks. Every method follows the same path:
 * request, then compose with the view's transformData transformer, then subscribe with an
 * RxCommonObserver that unwraps an Optional payload. Banner, channel and article-flow results go
 * to showResponse, and their errors go to showError, both tagged with an integer type. VIP status
 * and sale price results go only to a callback, and their errors are not shown to the view.
 * Results reach the view only while mRealView is set, since every use goes through a safe call.
 */
package com.valdaren.discover.presenter

import com.valdaren.api.provider.ProvideSearchApiServer
import com.valdaren.discover.common.DISCOVER_CHANNEL
import com.valdaren.discover.model.QuestionnaireStatusModel
import com.valdaren.discover.model.VipStatusInfo
import com.valdaren.discover.net.DiscoverApiService
import com.valdaren.discover.ui.views.IDiscoverView
import com.valdaren.module_core.base.presenter.BasePresenter
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.common.exception.handleError
import com.valdaren.module_core.common.extensions.transformData
import com.valdaren.module_core.model.Optional
import com.valdaren.module_core.rx.RxCommonObserver

import java.util.HashMap

import javax.inject.Inject

class DiscoverPresenter @Inject constructor(val apiService: DiscoverApiService) : BasePresenter<IDiscoverView>() {


    /**
     * The type argument is passed unchanged to both showResponse and showError, so the view can
     * tell which request a success or a failure belongs to.
     */
    fun getBannerData(params: HashMap<String, Any>, type: Int) {
        apiService.getBannerInfos(params)
                .compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(t: Any) {
                        try {
                            // The cast assumes transformData emits Optional values. A
                            // ClassCastException, or an exception thrown inside showResponse, is
                            // caught and sent to onError, so the view gets a failure under the
                            // same type.
                            val optional = t as Optional<*>
                            mRealView?.showResponse(optional.get(), type)
                        } catch (e: Exception) {
                            this.onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // A BaseException passes through unchanged; any other throwable is
                        // converted by handleError, so showError always receives the converted
                        // form.
                        val exception = (e as? BaseException) ?: e.handleError()
                        mRealView?.showError(exception, type)
                    }
                })
    }

    /**
     * This follows the same flow as getBannerData, except that the type tag is always the
     * DISCOVER_CHANNEL constant instead of a caller-supplied value.
     */
    fun getDiscoverChannelData() {
        apiService.getDiscoverChannelData()
                .compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(t: Any) {
                        try {
                            val optional = t as Optional<*>
                            mRealView?.showResponse(optional.get(), DISCOVER_CHANNEL)
                        } catch (e: Exception) {
                            this.onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        val exception = (e as? BaseException) ?: e.handleError()
                        mRealView?.showError(exception, DISCOVER_CHANNEL)
                    }
                })
    }

    fun getArticleFlowData(params: HashMap<String, Any>, type: Int) {
        // This request goes to the advisory server returned by ProvideSearchApiServer, not to the
        // injected apiService.
        ProvideSearchApiServer.provideAdvisoryServer().recommend(params)
                .compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(t: Any) {
                        try {
                            val optional = t as Optional<*>
                            mRealView?.showResponse(optional.get(), type)
                        } catch (e: Exception) {
                            this.onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        val exception = (e as? BaseException) ?: e.handleError()
                        mRealView?.showError(exception, type)
                    }
                })
    }

    /**
     * The callback runs only when a non-null VipStatusInfo arrives, so a failure or an empty
     * payload never reaches the caller.
     */
    fun getVipStatus(callBack: (VipStatusInfo) -> Unit) {
        apiService.getVipStatus()
                .compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(t: Any) {
                        try {
                            val optional = t as Optional<*>
                            // A nullable cast lets a null payload through, and the null check
                            // below then skips it. A payload of another type throws and goes to
                            // onError.
                            val status = optional.get() as VipStatusInfo?
                            if (status != null) {
                                callBack(status)
                            }
                        } catch (e: Exception) {
                            this.onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        // Apart from super.onError, this handler does nothing visible: the
                        // converted exception on the next line is not stored or passed on.
                        super.onError(e)
                        (e as? BaseException) ?: e.handleError()
                    }
                })
    }

    fun getSalePrice(callBack: (QuestionnaireStatusModel) -> Unit) {
        // The parameter map is built from fixed priceCode and priceType strings, so every call
        // sends identical parameters.
        apiService.getQuestionnaireStatus(hashMapOf<String, Any>("priceCode" to "008-001", "priceType" to "1"))
                .compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(t: Any) {
                        try {
                            val optional = t as Optional<*>
                            val status = optional.get() as QuestionnaireStatusModel?
                            if (status != null) {
                                callBack(status)
                            }
                        } catch (e: Exception) {
                            this.onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        (e as? BaseException) ?: e.handleError()
                    }
                })
    }

}
