/*
 * Fetches ingredient data through DiscoverApiService and hands each result to the attached
 * IIngredientsView. Every method builds the same chain: the API call, then the view's
 * transformData transformer, then an observer whose onNext unwraps an Optional and calls
 * showResponse with a code naming the request. Methods using RxCommonObserver override onError
 * themselves, turning any Throwable into a BaseException for showError. Methods using
 * RxProgressObserver pass the view and loadType to it and leave error handling to that observer.
 * The only shared state is the view reference mRealView inherited from BasePresenter, reached
 * through safe calls throughout.
 */
package com.valdaren.discover.presenter

import com.valdaren.discover.common.INGREDIENT_BANNER_CODE
import com.valdaren.discover.common.INGREDIENT_INFO_INFO_CODE
import com.valdaren.discover.common.INGREDIENT_INFO_NUTRITIONAL_CODE
import com.valdaren.discover.common.INGREDIENT_INFO_RECIPES_CODE
import com.valdaren.discover.common.INGREDIENT_INFO_SHOP_CODE
import com.valdaren.discover.common.INGREDIENT_OTHER_CODE
import com.valdaren.discover.model.IngredientIdBody
import com.valdaren.discover.net.DiscoverApiService
import com.valdaren.discover.ui.views.IIngredientsView
import com.valdaren.module_core.base.presenter.BasePresenter
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.common.exception.handleError
import com.valdaren.module_core.common.extensions.transformData
import com.valdaren.module_core.model.Optional
import com.valdaren.module_core.rx.RxCommonObserver
import com.valdaren.module_core.rx.RxProgressObserver
import com.valdaren.module_ui.model.ThmubUpBody
import javax.inject.Inject

/**
 * The service is supplied by constructor injection, and the view is attached through
 * BasePresenter. Every call to mRealView is a safe call, so while no view is attached the
 * showResponse and showError calls are skipped.
 */
class IngredientsPresenter @Inject constructor(
    var apiService: DiscoverApiService
) : BasePresenter<IIngredientsView>() {

    //分类页banner
    fun getBannerInfos(params: HashMap<String, Any>, loadType: Int = -1) {
        // The banner result is always tagged with INGREDIENT_BANNER_CODE, whatever loadType the
        // caller passes.
        apiService.getBannerInfos(params)
            .compose(mRealView?.transformData())
            .subscribe(object : RxCommonObserver<Any>() {
                // The super call runs first, and then the error is normalised. A BaseException is
                // passed through as is, and anything else goes through handleError, so showError
                // always receives a BaseException.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Unlike getIngredientInfo and getIngInfoShop, this error is reported without
                    // a request code.
                    val baseException: BaseException =
                        if (e is BaseException) e else handleError(e)

                    mRealView?.showError(baseException)
                }

                override fun onNext(t: Any) {
                    // Any exception thrown by the cast to Optional, by get() or by showResponse is
                    // caught and sent to onError. The view then gets showError instead of the
                    // exception escaping the subscriber.
                    try {
                        mRealView?.showResponse(
                            (t as Optional<*>).get(),
                            INGREDIENT_BANNER_CODE
                        )

                    } catch (e: Exception) {
                        onError(e)
                    }
                }
            })
    }

    //热门食材
    fun getIngredientsListByHot(loadType: Int = -1) {
        // The hot list is tagged with INGREDIENT_OTHER_CODE, the same code getFoodInfosJson uses,
        // so the code alone does not tell these two responses apart.
        apiService.getIngredientsListByHot()
            .compose(mRealView?.transformData())
            .subscribe(object : RxCommonObserver<Any>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    val baseException: BaseException =
                        if (e is BaseException) e else handleError(e)
                    mRealView?.showError(baseException)
                }

                override fun onNext(t: Any) {
                    try {
                        mRealView?.showResponse(
                            (t as Optional<*>).get(),
                            INGREDIENT_OTHER_CODE
                        )

                    } catch (e: Exception) {
                        onError(e)
                    }
                }
            })
    }

    //食材关联Json
    fun getFoodInfosJson(loadType: Int = -1) {
        // This shares INGREDIENT_OTHER_CODE with getIngredientsListByHot.
        apiService.getFoodInfosJson()
            .compose(mRealView?.transformData())
            .subscribe(object : RxCommonObserver<Any>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    val baseException: BaseException =
                        if (e is BaseException) e else handleError(e)
                    mRealView?.showError(baseException)
                }

                override fun onNext(t: Any) {
                    try {
                        mRealView?.showResponse(
                            (t as Optional<*>).get(),
                            INGREDIENT_OTHER_CODE
                        )

                    } catch (e: Exception) {
                        onError(e)
                    }
                }
            })
    }
    //获取食材分类集合
    fun getIngredientClassifyList(params: HashMap<String, Any>, loadType: Int = -1) {
        // RxProgressObserver receives the view and loadType, and onError is not overridden here,
        // so failures are handled entirely by that observer.
        apiService.getClassifyList(params)
            .compose(mRealView?.transformData())
            .subscribe(object : RxProgressObserver<Any>(mRealView,loadType) {

                override fun onNext(t: Any) {
                    try {
                        // The response code is the caller's loadType. For example,
                        // getIngredientClassifyList(params, 2) ends in showResponse(value, 2), and
                        // with the default the code is -1.
                        mRealView?.showResponse(
                            (t as Optional<*>).get(),
                            loadType
                        )

                    } catch (e: Exception) {
                        // This reaches RxProgressObserver's own onError, because this anonymous
                        // observer does not override it.
                        onError(e)
                    }
                }
            })
    }
    //根据食材分类获取食材
    fun getClassifyIngredientList(params: Map<String, Any?>, loadType: Int = -1) {
        // The parameter map here allows null values, unlike the HashMap<String, Any> taken by the
        // other query methods. Holding the chain in a local before subscribing behaves the same as
        // subscribing directly.
        val compose = apiService.getClassifyIngredientList(params)
            .compose(mRealView?.transformData())
        compose.subscribe(object : RxProgressObserver<Any>(mRealView,loadType) {

            override fun onNext(t: Any) {
                try {
                    // As with the classify list, the caller's loadType is the response code, so
                    // callers loading different pages or modes must pass distinct values to tell
                    // results apart.
                    mRealView?.showResponse(
                        (t as Optional<*>).get(),loadType
                    )

                } catch (e: Exception) {
                    onError(e)
                }
            }
        })
    }
    //食材信息
    fun getIngredientInfo(kid: Long, loadType: Int = -1) {
        // The kid value is passed straight to the service as the only request argument.
        apiService.getIngredientInfo(kid)
            .compose(mRealView?.transformData())
            .subscribe(object : RxCommonObserver<Any>() {
                override fun onError(e: Throwable) {
                    super.onError(e)

                    val baseException: BaseException =
                        if (e is BaseException) e else handleError(e)
                    // The failure is tagged with INGREDIENT_INFO_INFO_CODE, the same code used for
                    // success, so the view can attribute both outcomes to this request.
                    mRealView?.showError(baseException, INGREDIENT_INFO_INFO_CODE)
                }

                override fun onNext(t: Any) {
                    try {
                        mRealView?.showResponse(
                            (t as Optional<*>).get(),
                            INGREDIENT_INFO_INFO_CODE
                        )

                    } catch (e: Exception) {
                        onError(e)
                    }
                }
            })

    }
    //获取食材营养信息:Infos
    fun getIngInfoNutritional(params: HashMap<String, Any>, loadType: Int = -1) {
        // Progress and errors go through RxProgressObserver with loadType, but a successful
        // response ignores loadType and is always tagged INGREDIENT_INFO_NUTRITIONAL_CODE.
        val compose = apiService.getIngInfoNutritional(params)
            .compose(mRealView?.transformData())

        compose.subscribe(object : RxProgressObserver<Any>(mRealView,loadType) {

            override fun onNext(t: Any) {
                try {
                    // getMoreNutritions uses this same code, so responses from both requests
                    // arrive under one code.
                    mRealView?.showResponse(
                        (t as Optional<*>).get(),
                        INGREDIENT_INFO_NUTRITIONAL_CODE
                    )

                } catch (e: Exception) {
                    onError(e)
                }
            }
        })
    }
    //加工用餐
    fun getIngInfoCooking(params: HashMap<String, Any>, loadType: Int = -1) {
        // Cooking data is reported under INGREDIENT_INFO_RECIPES_CODE rather than the caller's
        // loadType.
        val compose = apiService.getIngInfoCooking(params)
            .compose(mRealView?.transformData())
        compose.subscribe(object : RxProgressObserver<Any>(mRealView, loadType) {
            override fun onNext(t: Any) {
                try {
                    mRealView?.showResponse(
                        (t as Optional<*>).get(),
                        INGREDIENT_INFO_RECIPES_CODE
                    )
                } catch (e: Exception) {
                    onError(e)
                }
            }
        })
    }
    //购买用餐
    fun getIngInfoShop(body: IngredientIdBody, loadType: Int = -1) {
        // This request takes an IngredientIdBody instead of a parameter map.
        val compose = apiService.getIngInfoShop(body)
            .compose(mRealView?.transformData())
        compose.subscribe(object : RxCommonObserver<Any>() {

            override fun onError(e: Throwable) {
                super.onError(e)

                val baseException: BaseException =
                    if (e is BaseException) e else handleError(e)
                // Errors are tagged INGREDIENT_INFO_SHOP_CODE, matching the success code below.
                mRealView?.showError(baseException, INGREDIENT_INFO_SHOP_CODE)
            }

            override fun onNext(t: Any) {
                try {
                    mRealView?.showResponse(
                        (t as Optional<*>).get(),
                        INGREDIENT_INFO_SHOP_CODE
                    )

                } catch (e: Exception) {
                    onError(e)
                }
            }
        })
    }

    //获取更多营养素
    fun getMoreNutritions(params: HashMap<String, Any>, loadType: Int = -1) {
        // This shares INGREDIENT_INFO_NUTRITIONAL_CODE with getIngInfoNutritional, while progress
        // and errors are driven by the caller's loadType.
        val compose = apiService.getMoreNutritions(params)
            .compose(mRealView?.transformData())
        compose.subscribe(object : RxProgressObserver<Any>(mRealView, loadType) {
            override fun onNext(t: Any) {
                try {
                    mRealView?.showResponse(
                        (t as Optional<*>).get(),
                        INGREDIENT_INFO_NUTRITIONAL_CODE
                    )
                } catch (e: Exception) {
                    onError(e)
                }
            }
        })
    }

    //点赞
    fun submitThumbUp(body: ThmubUpBody, loadType: Int = -1) {
        // Success is tagged with the caller's loadType, which defaults to -1. Errors are reported
        // without any code.
        apiService.submitThumbUp(body)
            .compose(mRealView?.transformData())
            .subscribe(object : RxCommonObserver<Any>() {

                override fun onError(e: Throwable) {
                    super.onError(e)

                    val baseException: BaseException =
                        if (e is BaseException) e else handleError(e)
                    mRealView?.showError(baseException)
                }

                override fun onNext(t: Any) {
                    try {
                        // Because cancelThumbUp tags its result the same way, callers must pass
                        // different loadType values to distinguish a submitted like from a
                        // cancelled one. With both left at -1 the two responses look identical.
                        mRealView?.showResponse(
                            (t as Optional<*>).get(),
                            loadType
                        )

                    } catch (e: Exception) {
                        onError(e)
                    }
                }
            })
    }


    //取消点赞
    fun cancelThumbUp(body: ThmubUpBody, loadType: Int = -1) {
        // This mirrors submitThumbUp and differs only in the service method called.
        apiService.cancelThumbUp(body)
            .compose(mRealView?.transformData())
            .subscribe(object : RxCommonObserver<Any>() {

                override fun onError(e: Throwable) {
                    super.onError(e)
                    val baseException: BaseException =
                        if (e is BaseException) e else handleError(e)
                    mRealView?.showError(baseException)
                }

                override fun onNext(t: Any) {
                    try {
                        mRealView?.showResponse(
                            (t as Optional<*>).get(),
                            loadType
                        )
                    } catch (e: Exception) {
                        // The same catch-and-forward path applies here, so a cast or showResponse
                        // failure ends in showError with no code.
                        onError(e)
                    }
                }
            })
    }
}
