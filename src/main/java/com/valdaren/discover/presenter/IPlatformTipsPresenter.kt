/*
 * Injectable presenter that loads news through getSJSJNews and passes the unwrapped payload to
 * IPlatformTipsView.showResponse. The stream is subscribed with an RxProgressObserver that is
 * given the view and the load type, so error handling is left to that observer.
 */
package com.valdaren.discover.presenter

import com.valdaren.discover.net.DiscoverApiService
import com.valdaren.discover.ui.views.IPlatformTipsView
import com.valdaren.module_core.base.presenter.BasePresenter
import com.valdaren.module_core.common.extensions.transformData
import com.valdaren.module_core.model.Optional
import com.valdaren.module_core.rx.RxProgressObserver

import java.util.HashMap

import javax.inject.Inject

class IPlatformTipsPresenter @Inject constructor(var apiService: DiscoverApiService) : BasePresenter<IPlatformTipsView>() {

    /**
     * loadType defaults to -1. It is passed to both the observer and showResponse, so the view can
     * match a response to the kind of load that started it.
     */
    fun getNewsData(params: HashMap<String, Any>, loadType: Int = -1) {
        apiService.getSJSJNews(params)
                .compose(mRealView?.transformData())
                .subscribe(object : RxProgressObserver<Any>(mRealView, loadType) {
                    override fun onNext(t: Any) {
                        try {
                            val optional = t as Optional<*>
                            mRealView?.showResponse(optional.get(), loadType)
                        } catch (e: Exception) {
                            // onError is not overridden here, so cast and view failures are
                            // handled by RxProgressObserver's own onError.
                            this.onError(e)
                        }
                    }
                })
    }
}
