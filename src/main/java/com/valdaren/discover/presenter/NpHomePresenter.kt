/*
 * Fetches the home-screen sections (banners, courses, ingredients, cooking list, lecturers, news,
 * nutrition and the start form) from DiscoverApiService and passes each result to the attached
 * view. Each fetch composes the service observable with the view's transformData and subscribes an
 * RxCommonObserver. In onNext the observer unwraps the Optional and forwards its contents,
 * together with the caller's loadType, to showResponse. Failures, including a cast exception
 * caught inside onNext, go through onError, which keeps a BaseException as it is or converts any
 * other throwable with handleError before calling showError. The start-form fetch instead reports
 * through callbacks supplied by the caller.
 */
package com.valdaren.discover.presenter

import com.valdaren.discover.model.NpHomeStartFormInfo
import com.valdaren.discover.net.DiscoverApiService
import com.valdaren.discover.ui.views.INpHomeView
import com.valdaren.module_core.base.presenter.BasePresenter
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.common.exception.handleError
import com.valdaren.module_core.common.extensions.transformData
import com.valdaren.module_core.model.Optional
import com.valdaren.module_core.rx.RxCommonObserver

import java.util.HashMap

import javax.inject.Inject

/**
 * Built by the injector with the API service. Every method shares that service and the mRealView
 * reference inherited from BasePresenter, and the presenter keeps no request state of its own
 * between calls.
 */
class NpHomePresenter @Inject constructor(
        var apiService: DiscoverApiService) :
        BasePresenter<INpHomeView>() {

    /**
     * 获取首页的Banner数据
     *
     * @param params 请求的参数
     * @param loadType 加载类型
     */
    fun getBannerInfos(params: HashMap<String, Any>, loadType: Int = -1) {
        // The loadType defaults to -1 and is never interpreted here; it is only handed back to the
        // view alongside the data, so the view decides what each value means.
        var observable = apiService.getBannerInfos(params)
                .compose(mRealView?.transformData())

        observable.subscribe(object : RxCommonObserver<Any>() {
            override fun onNext(t: Any) {
                try {
                    // If the payload is not an Optional, the cast throws inside the try, and the
                    // view receives showError instead of the app crashing; mRealView?.run skips
                    // the callback when no view is attached.
                    val data = t as Optional<*>
                    mRealView?.run {
                        showResponse(data.get(), loadType)
                    }
                } catch (e: Exception) {
                    // Calling this observer's own onError routes the local failure through the
                    // same path as a network error, including the base-class handling in
                    // super.onError.
                    onError(e)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // A BaseException is passed on unchanged, while any other throwable, such as a
                // ClassCastException from the cast above, is converted by handleError so the view
                // always gets a normalised error.
                val error: Throwable = e as? BaseException ?: handleError(e)
                mRealView?.run {
                    showError(error)
                }
            }
        })
    }


    /**
     * 获取首页的课程数据
     *
     * @param loadType 加载类型
     */
    fun getCourseInfos(loadType: Int = -1) {
        // This request takes no parameters; the rest of the flow matches the banner fetch.
        var observable = apiService.getCourseInfos()
                .compose(mRealView?.transformData())

        observable.subscribe(object : RxCommonObserver<Any>() {
            override fun onNext(t: Any) {
                try {
                    var data = t as Optional<*>
                    mRealView?.run {
                        showResponse(data.get(), loadType)
                    }
                } catch (e: Exception) {
                    onError(e)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                var error = e as? BaseException ?: handleError(e)
                mRealView?.run {
                    showError(error)
                }
            }
        })
    }


    /**
     * 获取首页的食材数据
     *
     * @param params 请求的参数
     * @param loadType 加载类型
     */
    fun getNpHomeIngredientInfos(params: HashMap<String, Any>, loadType: Int = -1) {
        var observable = apiService.getNpHomeIngredientInfos(params)
                .compose(mRealView?.transformData())
        observable.subscribe(object : RxCommonObserver<Any>() {
            override fun onNext(t: Any) {
                try {
                    // Whatever get() returns, including null, reaches showResponse unchanged, so
                    // the view must handle empty contents.
                    var data = t as Optional<*>
                    mRealView?.run {
                        showResponse(data.get(), loadType)
                    }
                } catch (e: Exception) {
                    onError(e)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                var error = e as? BaseException ?: handleError(e)
                mRealView?.run {
                    showError(error)
                }
            }
        })
    }

    /**
     * 获取首页的烹饪列表数据
     *
     * @param params 请求的参数
     * @param loadType 加载类型
     */
    fun getCookingList(params: HashMap<String, Any>, loadType: Int = -1) {
        var observable = apiService.getCookingList(params)
                .compose(mRealView?.transformData())

        observable.subscribe(object : RxCommonObserver<Any>() {
            override fun onNext(t: Any) {
                try {
                    var data = t as Optional<*>
                    mRealView?.run {
                        showResponse(data.get(), loadType)
                    }
                } catch (e: Exception) {
                    onError(e)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                var error = e as? BaseException ?: handleError(e)
                mRealView?.run {
                    showError(error)
                }
            }
        })
    }

    /**
     * 获取首页的讲师数据
     *
     * @param params 请求的参数
     * @param loadType 加载类型
     */
    fun getLecturerInfos(params: HashMap<String, Any>, loadType: Int = -1) {
        var observable = apiService.getLecturerInfos(params)
                .compose(mRealView?.transformData())

        observable.subscribe(object : RxCommonObserver<Any>() {
            override fun onNext(t: Any) {
                try {
                    var data = t as Optional<*>
                    mRealView?.run {
                        showResponse(data.get(), loadType)
                    }
                } catch (e: Exception) {
                    onError(e)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                var error = e as? BaseException ?: handleError(e)
                mRealView?.run {
                    // This is the only view error path that also passes loadType, so the view can
                    // tell which load failed.
                    showError(error, loadType)
                }
            }
        })
    }

    /**
     * 获取首页的新闻资讯数据
     *
     * @param params 请求的参数
     * @param loadType 加载类型
     */
    fun getNewsList(params: HashMap<String, Any>, loadType: Int = -1) {
        var observable = apiService.getHomeNews(params)
                .compose(mRealView?.transformData())

        observable.subscribe(object : RxCommonObserver<Any>() {
            override fun onNext(t: Any) {
                try {
                    var data = t as Optional<*>
                    mRealView?.run {
                        this.showResponse(data.get(), loadType)
                    }
                } catch (e: Exception) {
                    onError(e)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                var error = e as? BaseException ?: handleError(e)
                mRealView?.run {
                    showError(error)
                }
            }
        })
    }

    /**
     * 获取首页Nutrition数据
     *
     * @param loadType 加载类型
     */
    fun getNpHomeNutritionInfos(loadType: Int = -1) {
        // Takes no parameters and otherwise follows the same unwrap-and-forward flow as the other
        // view-bound fetches.
        var observable = apiService.getNpHomeNutritionInfos()
                .compose(mRealView?.transformData())

        observable.subscribe(object : RxCommonObserver<Any>() {
            override fun onNext(t: Any) {
                try {
                    var data = t as Optional<*>
                    mRealView?.run {
                        this.showResponse(data.get(), loadType)
                    }
                } catch (e: Exception) {
                    onError(e)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                var error = e as? BaseException ?: handleError(e)
                mRealView?.run {
                    showError(error)
                }
            }
        })
    }

    /**
     * 获取StartForm数据，为空时回调默认对象
     *
     * @param params 请求的参数
     * @param callBackSuc 回调
     * @param callBackFail 回调
     */
    fun getStartFormInfo(params: HashMap<String, Any>, callBackSuc: (NpHomeStartFormInfo) -> Unit, callBackFail: (BaseException) -> Unit) {
        var observable = apiService.getStartFormInfo(params)
                .compose(mRealView?.transformData())

        observable.subscribe(object : RxCommonObserver<Any>() {
            override fun onNext(t: Any) {
                try {
                    // Because of type erasure, the cast checks only the Optional wrapper at
                    // runtime, not the NpHomeStartFormInfo type argument.
                    var data = t as Optional<NpHomeStartFormInfo>
                    // Null contents are replaced with a default-constructed NpHomeStartFormInfo,
                    // so callBackSuc always receives a non-null object, as the KDoc promises.
                    callBackSuc(data.get() ?: NpHomeStartFormInfo())
                } catch (e: Exception) {
                    onError(e)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // callBackFail runs only when the normalised error is a BaseException; if
                // handleError returns some other throwable, neither callback fires. The view is
                // not notified on this path.
                var ex: Throwable = e as? BaseException ?: handleError(e)
                (ex as? BaseException)?.let(callBackFail)
            }
        })
    }
}
