/*
 * Issues four DiscoverApiService requests for the table nutrition screen and reports each outcome
 * to the attached ITableNutritionView. Every method follows the same path: the API observable is
 * composed with the view's transformData and subscribed with an RxCommonObserver. The unwrapped
 * Optional value goes to showResponse, and failures go to showError. The loadType argument
 * defaults to -1 and is passed unchanged to both callbacks, so the view tells results apart by it.
 * Calls share no state other than mRealView and can be made in any order.
 */
package com.valdaren.discover.presenter

import com.valdaren.discover.net.DiscoverApiService
import com.valdaren.discover.ui.views.ITableNutritionView
import com.valdaren.module_core.base.presenter.BasePresenter
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.common.exception.handleError
import com.valdaren.module_core.common.extensions.transformData
import com.valdaren.module_core.model.Optional
import com.valdaren.module_core.rx.RxCommonObserver
import javax.inject.Inject

/**
 * Holds no request state; each call creates its own anonymous observer.
 */
class TableNutritionPresenter @Inject constructor(
        var apiService: DiscoverApiService
):BasePresenter<ITableNutritionView>(){
        /**
         * Requests the newest commit without parameters; the value type is not fixed here, so the
         * view receives an untyped result.
         */
        fun getNewestCommit(loadType:Int=-1){
                apiService.getNewestCommit()
                        .compose(mRealView?.transformData())
                        .subscribe(object : RxCommonObserver<Optional<*>>(){
                                override fun onNext(t: Optional<*>) {
                                        // A failure while unwrapping or while the view handles the
                                        // data is fed into this observer's onError, so the view
                                        // sees it through showError just like a network error.
                                        try {
                                                // When mRealView is null the safe call skips the
                                                // whole call, including t.get(), so nothing is
                                                // unwrapped or shown.
                                                mRealView?.showResponse(t.get(),loadType)
                                        }catch (e:Exception){
                                                onError(e)
                                        }
                                }

                                // Runs the base observer's error handling first, then normalizes
                                // the error: a BaseException is forwarded unchanged, anything else
                                // is converted by handleError, and the result goes to showError
                                // with the same loadType.
                                override fun onError(e: Throwable) {
                                        super.onError(e)
                                        val mException: Throwable =if (e is BaseException){
                                                e
                                        }else{
                                                handleError(e)
                                        }
                                        // If the view has detached, mRealView is null and the
                                        // error is not shown.
                                        mRealView?.showError(mException,loadType)
                                }

                        })

        }
        /**
         * Same flow as getNewestCommit, for the VIP record request.
         */
        fun getTableNutritionVipRecord(loadType:Int=-1){
                apiService.getTableNutritionVipRecord()
                        .compose(mRealView?.transformData())
                        .subscribe(object : RxCommonObserver<Optional<*>>(){
                                override fun onNext(t: Optional<*>) {
                                        try {
                                                mRealView?.showResponse(t.get(),loadType)
                                        }catch (e:Exception){
                                                onError(e)
                                        }
                                }

                                override fun onError(e: Throwable) {
                                        super.onError(e)
                                        val mException: Throwable =if (e is BaseException){
                                                e
                                        }else{
                                                handleError(e)
                                        }
                                        mRealView?.showError(mException,loadType)
                                }

                        })

        }
        /**
         * params is passed to getNutriousMeals unchanged; this method does not check its keys or
         * size.
         */
        fun getNutriousMeals(params: HashMap<String, Any>,loadType:Int=-1){
                apiService.getNutriousMeals(params)
                        .compose(mRealView?.transformData())
                        .subscribe(object : RxCommonObserver<Optional<*>>(){
                                override fun onNext(t: Optional<*>) {
                                        try {
                                                mRealView?.showResponse(t.get(),loadType)
                                        }catch (e:Exception){
                                                onError(e)
                                        }
                                }

                                override fun onError(e: Throwable) {
                                        super.onError(e)
                                        val mException: Throwable =if (e is BaseException){
                                                e
                                        }else{
                                                handleError(e)
                                        }
                                        mRealView?.showError(mException,loadType)
                                }

                        })

        }
        /**
         * Same request-and-report flow as getNutriousMeals, with params forwarded unchanged to
         * getFollowElements.
         */
        fun getFollowElements(params: HashMap<String, Any>,loadType:Int=-1){
                apiService.getFollowElements(params)
                        .compose(mRealView?.transformData())
                        .subscribe(object : RxCommonObserver<Optional<*>>(){
                                override fun onNext(t: Optional<*>) {
                                        try {
                                                mRealView?.showResponse(t.get(),loadType)
                                        }catch (e:Exception){
                                                onError(e)
                                        }
                                }

                                override fun onError(e: Throwable) {
                                        super.onError(e)
                                        val mException: Throwable =if (e is BaseException){
                                                e
                                        }else{
                                                handleError(e)
                                        }
                                        mRealView?.showError(mException,loadType)
                                }

                        })

        }
}
