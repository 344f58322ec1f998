/*
 * Loads store-page data for an IStoreHomeView: sort configs, shops by classification, examination
 * centers, banners and holy products. Each method starts one Rx request and passes it through the
 * view's transformData. It hands the unwrapped result to showResponse along with the caller's
 * type, so the view can tell which request answered. Any failure, including a bad cast in onNext,
 * reaches showError with the same type. All five methods share identical observer logic and differ
 * only in their source call. Only getHomeStoreList uses the injected service, and the rest go
 * through static providers.
 */
package com.bravavel.moudle_store.presenter

import com.bravavel.moudle_store.net.StoreApiService
import com.bravavel.moudle_store.ui.views.IStoreHomeView
import com.valdaren.api.provider.ProvideCooperationApiServer
import com.valdaren.api.provider.ProvideMallApiServer
import com.valdaren.api.provider.ProvideNutritionApiServer
import com.valdaren.module_core.base.presenter.BasePresenter
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.common.exception.handleError
import com.valdaren.module_core.common.extensions.transformData
import com.valdaren.module_core.model.Optional
import com.valdaren.module_core.rx.RxCommonObserver
import javax.inject.Inject

/**
 * Dagger supplies apiService, and only getHomeStoreList reads it.
 */
class StoreHomePresenter @Inject constructor(
        val apiService: StoreApiService
) : BasePresenter<IStoreHomeView>() {
    /**
     * Requests merchant service configs with the given query params. type is handed back unchanged
     * so the view can route the reply.
     */
    fun getStoreSorts(params: HashMap<String, Any>, type: Int) {
        ProvideCooperationApiServer.provideMerchantServiceConfigsServer().listPage(params)
                .compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Any?>() {
                    override fun onNext(optional: Any?) {
                        try {
                            // A non-Optional item makes this cast throw. That error, and any
                            // exception from showResponse, is sent to onError, so the view gets
                            // showError instead of the exception escaping.
                            val data = optional as Optional<*>
                            mRealView?.showResponse(data.get(),type)
                        } catch (e: Exception) {
                            onError(e)
                        }

                    }

                    override fun onError(e: Throwable) {
                        // The base observer handles the error first. Then a BaseException passes
                        // through as is, and any other Throwable is converted by handleError
                        // before it reaches the view.
                        super.onError(e)
                        mRealView?.showError(if (e is BaseException) e else handleError(e), type)
                    }
                })
    }

    /**
     * Fetches shops by classification through the injected StoreApiService, with params becoming
     * query parameters.
     */
    fun getHomeStoreList(params: HashMap<String, Any>, type: Int) {
        apiService.listShopByClassify(params)
                .compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Any?>() {
                    override fun onNext(optional: Any?) {
                        try {
                            val data = optional as Optional<*>
                            // The view receives whatever the Optional holds, together with the
                            // caller's type.
                            mRealView?.showResponse(data.get(),type)
                        } catch (e: Exception) {
                            onError(e)
                        }

                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // Same error path as getStoreSorts: the base handling runs first, then
                        // showError is called with the converted error and the type.
                        mRealView?.showError(if (e is BaseException) e else handleError(e), type)
                    }
                })
    }

    /**
     * Lists examination centers through the cooperation provider. Its result and error handling
     * match getStoreSorts.
     */
    fun getHomeStoreEStoreList(params: HashMap<String, Any>, type: Int) {
        ProvideCooperationApiServer.provideExaminationCentersServer().listPage(params)
                .compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Any?>() {
                    override fun onNext(optional: Any?) {
                        try {
                            val data = optional as Optional<*>
                            // The page of examination centers reaches the view under the caller's
                            // type, so the view can keep it apart from merchant pages.
                            mRealView?.showResponse(data.get(),type)
                        } catch (e: Exception) {
                            onError(e)
                        }

                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mRealView?.showError(if (e is BaseException) e else handleError(e), type)
                    }
                })
    }
    /**
     * Fetches banner infos by position, with params carrying the query. Its result and error
     * handling match the methods above.
     */
    fun getBannerData(params: HashMap<String, Any>, type: Int) {
        ProvideNutritionApiServer.provideBannerInfosServer().getbyposition(params)
                .compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Any?>() {
                    override fun onNext(optional: Any?) {
                        try {
                            val data = optional as Optional<*>
                            mRealView?.showResponse(data.get(),type)
                        } catch (e: Exception) {
                            onError(e)
                        }

                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mRealView?.showError(if (e is BaseException) e else handleError(e), type)
                    }
                })
    }

    /**
     * Takes no params. The holy-product result reaches showResponse under the given type, and
     * failures reach showError the same way as in the other methods.
     */
    fun getHolyProduct(type: Int) {
        ProvideMallApiServer.provideProductsServer().getHolyProduct()
                .compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Any?>() {
                    override fun onNext(optional: Any?) {
                        try {
                            val data = optional as Optional<*>
                            mRealView?.showResponse(data.get(),type)
                        } catch (e: Exception) {
                            onError(e)
                        }

                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mRealView?.showError(if (e is BaseException) e else handleError(e), type)
                    }
                })
    }
}
