/*
 * Loads the banner, zone data, article feed, zone detail, per-user zone status and VIP status for
 * one ISlowAreaView. Requests come from DiscoverApiService or from the static
 * ProvideSearchApiServer, ProvideCmsApiServer and ProvideEvaluateApiServer providers, each
 * composed with the view's transformData. Handlers unwrap the emitted Optional and call
 * showResponse with a tag constant or caller value. On failure they convert the error to a
 * BaseException and call showError with the same tag; only getVipStatus(callBack) reports through
 * a lambda. The view receives everything through shared callbacks, so the tag is what routes each
 * answer.
 */
package com.valdaren.discover.presenter

import com.valdaren.api.provider.ProvideCmsApiServer
import com.valdaren.api.provider.ProvideEvaluateApiServer
import com.valdaren.api.provider.ProvideSearchApiServer
import com.valdaren.discover.common.HOME_DEMAND_STATUS_BY_USER
import com.valdaren.discover.common.SLOW_AREA_BANNER
import com.valdaren.discover.common.SLOW_AREA_DEATAIL
import com.valdaren.discover.model.VipStatusInfo
import com.valdaren.discover.net.DiscoverApiService
import com.valdaren.discover.ui.views.ISlowAreaView
import com.valdaren.module_core.base.presenter.BasePresenter
import com.valdaren.module_core.common.HOME_VIP_STATUS_CODE
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.common.exception.handleError
import com.valdaren.module_core.common.extensions.transformData
import com.valdaren.module_core.model.Optional
import com.valdaren.module_core.rx.RxCommonObserver
import java.util.HashMap
import javax.inject.Inject

class SlowAreaPresenter @Inject constructor(var apiService: DiscoverApiService) :
    BasePresenter<ISlowAreaView>() {
    fun getSpecialZoneBanna(params: Map<String, Any?>) {
        apiService.getSpecialZoneBanna(params).compose(mRealView?.transformData()).run {
            subscribe(object : RxCommonObserver<Any>() {
                override fun onNext(value: Any?) {
                    // A wrong payload type throws here and is passed to onError below, so the view
                    // gets showError with SLOW_AREA_BANNER instead of the exception escaping
                    // onNext.
                    try {
                        (value as Optional<*>).let {
                            mRealView?.showResponse(it.get(), SLOW_AREA_BANNER)
                        }
                    } catch (e: Exception) {
                        onError(e)
                    }
                }

                // RxCommonObserver's own handling runs before the view is told. An error that is
                // not already a BaseException is wrapped by handleError first.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    (e as? BaseException ?: e.handleError()).let {
                        mRealView?.showError(it, SLOW_AREA_BANNER)
                    }
                }
            })
        }
    }

    /**
     * Unlike the banner call, the tag is the caller's loadType (default -1). Calls made with
     * different loadType values therefore reach showResponse and showError distinguishable from
     * each other.
     */
    fun getSpecialAreaData(params: Map<String, Any?>, loadType: Int = -1) {
        apiService.getSpecialAreaData(params).compose(mRealView?.transformData()).run {
            subscribe(object : RxCommonObserver<Any>() {
                override fun onNext(value: Any?) {
                    try {
                        (value as Optional<*>).let {
                            mRealView?.showResponse(it.get(), loadType)
                        }
                    } catch (e: Exception) {
                        onError(e)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    (e as? BaseException ?: e.handleError()).let {
                        mRealView?.showError(it, loadType)
                    }
                }
            })
        }
    }

    /**
     * The article feed comes from the search provider's recommend endpoint, not
     * DiscoverApiService. type has no default here and serves as the tag for both success and
     * failure.
     */
    fun getArticleFlowData(params: Map<String, Any?>, type: Int) {
        ProvideSearchApiServer.provideAdvisoryServer()
            .recommend(params)
            .compose(mRealView?.transformData())
            .subscribe(object : RxCommonObserver<Any>() {
                override fun onNext(value: Any?) {
                    try {
                        mRealView?.showResponse((value as Optional<*>).get(), type)
                    } catch (e: Exception) {
                        onError(e)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    (e as? BaseException ?: e.handleError()).let {
                        mRealView?.showError(it, type)
                    }
                }
            })
    }

    /**
     * Detail is loaded from the server given by ProvideCmsApiServer.provideSpecialZonesServer and
     * is always tagged SLOW_AREA_DEATAIL. Its params map takes non-null values, unlike the
     * Map<String, Any?> of the other loaders.
     */
    fun getDetail(params: Map<String, Any>) {
        ProvideCmsApiServer.provideSpecialZonesServer()
            .detail(params)
            .compose(mRealView?.transformData())
            .subscribe(object : RxCommonObserver<Any>() {
                override fun onNext(value: Any?) {
                    try {
                        mRealView?.showResponse((value as Optional<*>).get(), SLOW_AREA_DEATAIL)
                    } catch (e: Exception) {
                        onError(e)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    (e as? BaseException ?: e.handleError()).let {
                        mRealView?.showError(it, SLOW_AREA_DEATAIL)
                    }
                }
            })
    }


    /**
     * This overload bypasses the view: callBack receives the VipStatusInfo only when the payload
     * is non-null. A null payload, a cast failure or a network error produces no callback, because
     * onError runs RxCommonObserver's handling and does not pass the converted exception on.
     */
    fun getVipStatus(callBack: (VipStatusInfo) -> Unit) {
        apiService.getVipStatus().compose(mRealView?.transformData()).run {
            subscribe(object : RxCommonObserver<Any>() {
                override fun onNext(value: Any?) {
                    try {
                        (value as Optional<*>).let {
                            // The nullable cast lets an empty payload through without throwing, so
                            // it is skipped silently rather than sent to onError.
                            val data = it.get() as VipStatusInfo?
                            if (data != null) callBack(data)
                        }
                    } catch (e: Exception) {
                        onError(e)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e).let {
                        e as? BaseException ?: e.handleError()
                    }
                }
            })
        }
    }

    /**
     * 查询当前用户在不同专区开通状态
     */
    fun getStatusByUser() {
        apiService.getStatusByUser().compose(mRealView?.transformData()).run {
            subscribe(object : RxCommonObserver<Any>() {
                override fun onNext(value: Any?) {
                    try {
                        (value as Optional<*>).let {
                            mRealView?.showResponse(it.get(), HOME_DEMAND_STATUS_BY_USER)
                        }
                    } catch (e: Exception) {
                        onError(e)
                    }
                }

                // super.onError returns Unit, so the let block simply runs after it. The order is
                // the same as in the other handlers: base handling first, then showError under
                // HOME_DEMAND_STATUS_BY_USER.
                override fun onError(e: Throwable) {
                    super.onError(e).let {
                        (e as? BaseException ?: e.handleError()).let {
                            mRealView?.showError(it, HOME_DEMAND_STATUS_BY_USER)
                        }
                    }
                }
            })
        }
    }

    /**
     * 查询用户参与VIP服务状态
     */
    fun getVipStatus() {
        // Unlike getVipStatus(callBack), this no-argument overload queries the server from
        // provideVipThroughTrainServer. It reports to the view under HOME_VIP_STATUS_CODE, a tag
        // from module_core rather than the discover constants.
        ProvideEvaluateApiServer.provideVipThroughTrainServer()
            .getState()
            .compose(mRealView?.transformData())
            .subscribe(object : RxCommonObserver<Any>() {
                override fun onNext(value: Any?) {
                    try {
                        (value as Optional<*>).let {
                            mRealView?.showResponse(it.get(), HOME_VIP_STATUS_CODE)
                        }
                    } catch (e: Exception) {
                        onError(e)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e).let {
                        (e as? BaseException ?: e.handleError()).let {
                            mRealView?.showError(it, HOME_VIP_STATUS_CODE)
                        }
                    }
                }
            })
    }

    /**
     * Uses the same server and the same HOME_VIP_STATUS_CODE tag as getVipStatus(). The view
     * receives both answers in one branch and cannot tell from the tag which request produced
     * them.
     */
    fun getStateWithRights(params: Map<String, Any>) {
        ProvideEvaluateApiServer.provideVipThroughTrainServer()
            .getStateWithRights(params)
            .compose(mRealView?.transformData())
            .subscribe(object : RxCommonObserver<Any>() {
                override fun onNext(value: Any?) {
                    try {
                        (value as Optional<*>).let {
                            mRealView?.showResponse(it.get(), HOME_VIP_STATUS_CODE)
                        }
                    } catch (e: Exception) {
                        onError(e)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e).let {
                        (e as? BaseException ?: e.handleError()).let {
                            mRealView?.showError(it, HOME_VIP_STATUS_CODE)
                        }
                    }
                }
            })
    }
}
