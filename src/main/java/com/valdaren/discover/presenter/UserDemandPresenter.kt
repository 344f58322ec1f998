/*
 * Loads data for the user demand screen from three sources: the search module's advisory server,
 * the platform user questionnaires server and the injected DiscoverApiService. Each method
 * composes its observable with the view's transformData and subscribes an RxCommonObserver. The
 * unwrapped value goes to showResponse, and normalized errors go to showError. Results are tagged
 * so the IUserDemandView can route them: getArticleFlowData uses the caller's type, while the
 * other three methods use fixed constants. The methods are independent and share only mRealView.
 */
package com.valdaren.discover.presenter

import com.valdaren.api.provider.ProvidePlatformUserApiServer
import com.valdaren.api.provider.ProvideSearchApiServer
import com.valdaren.discover.common.DEMAND_STATUS
import com.valdaren.discover.common.HOME_DEMAND_NAME
import com.valdaren.discover.common.HOME_DEMAND_STATUS_BY_USER
import com.valdaren.discover.net.DiscoverApiService
import com.valdaren.discover.ui.views.IUserDemandView
import com.valdaren.module_core.base.presenter.BasePresenter
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.common.exception.handleError
import com.valdaren.module_core.common.extensions.transformData
import com.valdaren.module_core.model.Optional
import com.valdaren.module_core.rx.RxCommonObserver
import javax.inject.Inject

/**
 * Only two of the four methods use the injected apiService; the other two obtain their servers
 * from static providers on each call.
 */
class UserDemandPresenter @Inject constructor(
        var apiService: DiscoverApiService
) : BasePresenter<IUserDemandView>(){
        /**
         * Requests recommended articles with params as given, including null values, and tags both
         * the response and the error with type, so the caller decides which tag the view receives.
         */
        fun getArticleFlowData(params: Map<String,Any?>,type:Int){
                ProvideSearchApiServer.provideAdvisoryServer()
                        .recommend(params)
                        .compose(mRealView?.transformData())
                        .subscribe(object : RxCommonObserver<Optional<*>>(){
                                override fun onNext(t: Optional<*>) {
                                        // Errors thrown while unwrapping or inside showResponse
                                        // re-enter onError below and reach the view through
                                        // showError with the same tag.
                                        try {
                                                mRealView?.showResponse(t.get(),type)
                                        }catch (e:Exception){
                                                onError(e)
                                        }
                                }

                                override fun onError(e: Throwable) {
                                        // The base observer handles the error before the view is
                                        // told; non-BaseException errors are converted by
                                        // handleError, so showError receives a normalized
                                        // Throwable.
                                        super.onError(e)
                                        val mException: Throwable =if (e is BaseException){
                                                e
                                        }else{
                                                handleError(e)
                                        }
                                        mRealView?.showError(mException,type)
                                }

                        })
        }

        /**
         * Fetches demand names with params forwarded unchanged; the response and the error both
         * carry the fixed HOME_DEMAND_NAME tag.
         */
        fun getDemandName(params: HashMap<String,Any>){
                apiService.getDemandName(params)
                        .compose(mRealView?.transformData())
                        .subscribe(object : RxCommonObserver<Optional<*>>(){
                                override fun onNext(t: Optional<*>) {
                                        try {
                                                mRealView?.showResponse(t.get(),HOME_DEMAND_NAME)
                                        }catch (e:Exception){
                                                onError(e)
                                        }
                                }

                                override fun onError(e: Throwable) {
                                        super.onError(e)
                                        // Same normalization as in getArticleFlowData, written as
                                        // a single expression.
                                        val mException: Throwable = if (e is BaseException) e else handleError(e)
                                        mRealView?.showError(mException, HOME_DEMAND_NAME)
                                }

                        })
        }

        /**
         * Takes no arguments; the questionnaire status comes from the platform user server and is
         * tagged DEMAND_STATUS on success and failure alike.
         */
        fun getDemandStatus(){
                ProvidePlatformUserApiServer.provideQuestionnairesServer()
                        .getDemandQuestionnaireStatus()
                        .compose(mRealView?.transformData())
                        .subscribe(object : RxCommonObserver<Optional<*>>(){
                                override fun onNext(t: Optional<*>) {
                                        try {
                                                mRealView?.showResponse(t.get(),DEMAND_STATUS)
                                        }catch (e:Exception){
                                                onError(e)
                                        }
                                }

                                override fun onError(e: Throwable) {
                                        super.onError(e)
                                        val mException: Throwable = if (e is BaseException) e else handleError(e)
                                        mRealView?.showError(mException, DEMAND_STATUS)
                                }
                        })


        }
        /**
         * Asks DiscoverApiService for the user's status and reports it under
         * HOME_DEMAND_STATUS_BY_USER.
         */
        fun getStatusByUser(){
                apiService.getStatusByUser()
                        .compose(mRealView?.transformData())
                        .subscribe(object : RxCommonObserver<Optional<*>>(){
                                override fun onNext(t: Optional<*>) {
                                        try {
                                                // With no view attached, the safe call skips both
                                                // t.get() and showResponse.
                                                mRealView?.showResponse(t.get(),HOME_DEMAND_STATUS_BY_USER)
                                        }catch (e:Exception){
                                                onError(e)
                                        }
                                }

                                override fun onError(e: Throwable) {
                                        super.onError(e)
                                        val mException: Throwable = if (e is BaseException) e else handleError(e)
                                        mRealView?.showError(mException, HOME_DEMAND_STATUS_BY_USER)
                                }

                        })

        }

}
