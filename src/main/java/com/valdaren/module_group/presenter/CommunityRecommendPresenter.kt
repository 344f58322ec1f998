/*
 * Sends community-screen requests through GroupApiService and passes each result either to the
 * attached view or to callbacks supplied by the caller. Each request is piped through the view's
 * transformData transformer. An anonymous observer then casts the emitted value to Optional and
 * unwraps it; a failed cast, a failed unwrap or an exception thrown by the view is routed to that
 * observer's own onError. Banner, popular-people, chosen-topic and follow results all share the
 * view's showResponse/showError pair and are told apart by a request tag constant. Topic lists go
 * to showCommunityTopics, while category and thumb-up results go only to the caller's lambdas.
 */
package com.valdaren.module_group.presenter

import com.blankj.utilcode.util.ToastUtils
import com.valdaren.module_core.base.presenter.BasePresenter
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.common.exception.handleError
import com.valdaren.module_core.common.extensions.transformData
import com.valdaren.module_core.model.Optional
import com.valdaren.module_core.rx.RxCommonObserver
import com.valdaren.module_core.rx.RxProgressObserver
import com.valdaren.module_group.commom.COMMUNITY_BANNER_CODE
import com.valdaren.module_group.commom.COMMUNITY_CAREFULLY_CHOSEN_TOPIC_CODE
import com.valdaren.module_group.commom.COMMUNITY_CIRCLE_CATEGORY_CODE
import com.valdaren.module_group.commom.COMMUNITY_FOLLOW_SOMEBODY_CODE
import com.valdaren.module_group.commom.COMMUNITY_POPULAR_PEOPLE_CODE
import com.valdaren.module_group.commom.COMMUNITY_UNFOLLOW_SOMEBODY_CODE
import com.valdaren.module_group.model.CircleCategoryModel
import com.valdaren.module_group.model.CommunityTopicModel
import com.valdaren.module_group.model.FollowBody
import com.valdaren.module_group.net.GroupApiService
import com.valdaren.module_group.ui.views.ICommunityRecommendView
import com.valdaren.module_ui.model.ThmubUpBody
import javax.inject.Inject

/**
 * Receives the API service by injection; every method reads mRealView, which comes from
 * BasePresenter, through safe calls, so view callbacks are skipped while it is null.
 */
class CommunityRecommendPresenter @Inject constructor(
    var apiService: GroupApiService
) : BasePresenter<ICommunityRecommendView>() {

    /**
     * Uses a plain RxCommonObserver, so this method drives no progress UI of its own. The
     * unwrapped payload reaches showResponse untyped, and the view must cast it for
     * COMMUNITY_BANNER_CODE.
     */
    fun getBannerInfos(params: HashMap<String, Any>, loadType: Int = -1) {

        apiService.getBannerInfos(params)
            .compose(mRealView?.transformData())
            .subscribe(object : RxCommonObserver<Any>() {
                override fun onNext(t: Any) {
                    // The generic argument of the cast is erased, so only a value that is not an
                    // Optional fails here. The catch forwards that failure, or any exception from
                    // get() or from the view, to onError below.
                    try {
                        val response = t as Optional<Any>
                        mRealView?.showResponse(response.get(), COMMUNITY_BANNER_CODE)
                    } catch (e: Exception) {
                        onError(e)
                    }
                }

                // The tag matches the one used in onNext, so the view can pair a failure with the
                // request it belongs to.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    // A BaseException passes through unchanged; any other throwable is converted
                    // by handleError before the view sees it.
                    val error = (e as? BaseException) ?: handleError(e)
                    mRealView?.showError(error, COMMUNITY_BANNER_CODE)
                }

            })
    }

    /**
     * RxProgressObserver is built with the view and loadType, and no onError is overridden, so
     * progress and error display are left to that base class. The same loadType is handed to
     * showCommunityTopics together with the list.
     */
    fun getCommunityRecommendTopics(
        params: HashMap<String, Any>,
        loadType: Int = -1
    ) {
        apiService.getCommunityRecommendTopics(params)
            .compose(mRealView?.transformData())
            .subscribe(object : RxProgressObserver<Any>(mRealView, loadType) {
                override fun onNext(t: Any) {
                    try {
                        val response = t as Optional<CommunityTopicModel>
                        mRealView?.showCommunityTopics(response.get(), loadType)
                    } catch (e: Exception) {
                        onError(e)
                    }
                }
            })
    }

    /**
     * Follows the same flow as getCommunityRecommendTopics but calls the all-topics endpoint, and
     * the result lands in the same showCommunityTopics callback.
     */
    fun getCommunityAllTopics(
        params: HashMap<String, Any>,
        loadType: Int = -1
    ) {
        apiService.getCommunityAllTopics(params)
            .compose(mRealView?.transformData())
            .subscribe(object : RxProgressObserver<Any>(mRealView, loadType) {
                override fun onNext(t: Any) {
                    try {
                        val response = t as Optional<CommunityTopicModel>
                        mRealView?.showCommunityTopics(response.get(), loadType)
                    } catch (e: Exception) {
                        onError(e)
                    }
                }
            })
    }

    /**
     * Calls getCommunityPopularPeople and reports both success and failure under
     * COMMUNITY_POPULAR_PEOPLE_CODE.
     */
    fun getCommunityRecommendPopular(params: HashMap<String, Any>) {
        apiService.getCommunityPopularPeople(params)
            .compose(mRealView?.transformData())
            .subscribe(object : RxCommonObserver<Any>() {
                override fun onNext(t: Any) {
                    try {
                        val response = t as Optional<Any>
                        mRealView?.showResponse(response.get(), COMMUNITY_POPULAR_PEOPLE_CODE)
                    } catch (e: Exception) {
                        onError(e)
                    }
                }

                // The same tag is used for both the result and the error of this request.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    val error = (e as? BaseException) ?: handleError(e)
                    mRealView?.showError(error, COMMUNITY_POPULAR_PEOPLE_CODE)
                }
            })
    }

    /**
     * Shares the banner flow, but both outcomes are tagged COMMUNITY_CAREFULLY_CHOSEN_TOPIC_CODE.
     */
    fun getCarefullyChosenTopics(params: HashMap<String, Any>) {
        apiService.getCarefullyChosenTopics(params)
            .compose(mRealView?.transformData())
            .subscribe(object : RxCommonObserver<Any>() {
                override fun onNext(t: Any) {
                    try {
                        val response = t as Optional<Any>
                        mRealView?.showResponse(
                            response.get(),
                            COMMUNITY_CAREFULLY_CHOSEN_TOPIC_CODE
                        )
                    } catch (e: Exception) {
                        onError(e)
                    }
                }

                // The same tag is used for both the result and the error of this request.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    val error = (e as? BaseException) ?: handleError(e)
                    mRealView?.showError(error, COMMUNITY_CAREFULLY_CHOSEN_TOPIC_CODE)
                }
            })
    }

    /**
     * isFollow picks both the endpoint and the tag. For example, isFollow = false calls
     * unFollowSomebody, and both its result and its error carry COMMUNITY_UNFOLLOW_SOMEBODY_CODE,
     * so the view can tell an unfollow apart from a follow.
     */
    fun followOrUnFollowSomeBody(isFollow: Boolean = true, user: FollowBody) {
        val observable = if (isFollow) {
            apiService.followSomebody(user)
        } else {
            apiService.unFollowSomebody(user)
        }

        observable.compose(mRealView?.transformData())
            .subscribe(object : RxCommonObserver<Any>() {
                override fun onNext(t: Any) {
                    try {
                        val response = t as Optional<Any>
                        mRealView?.showResponse(
                            response.get(),
                            if (isFollow) COMMUNITY_FOLLOW_SOMEBODY_CODE else COMMUNITY_UNFOLLOW_SOMEBODY_CODE
                        )
                    } catch (e: Exception) {
                        onError(e)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    val error = (e as? BaseException) ?: handleError(e)
                    mRealView?.showError(error, if (isFollow) COMMUNITY_FOLLOW_SOMEBODY_CODE else COMMUNITY_UNFOLLOW_SOMEBODY_CODE)
                }
            })
    }

    /**
     * Results bypass the view's show methods and go to the caller's lambdas instead: response on
     * success, error on failure.
     */
    fun getCircleCategory(
        params: HashMap<String, Any>,
        loadType: Int = -1,
        response: (CircleCategoryModel, Int) -> Unit,
        error: (Throwable) -> Unit
    ) {
        apiService.getCircleCategory(params)
            .compose(mRealView?.transformData())
            .subscribe(object :RxCommonObserver<Any>(){
                override fun onNext(t: Any) {
                    try {
                        // The !! turns an empty Optional into a NullPointerException. The catch
                        // sends that exception to onError, so the caller's error lambda receives
                        // it after handleError converts it.
                        val rt = t as Optional<CircleCategoryModel>
                        // A fixed tag is passed to the callback as its second argument.
                        response(rt.get()!!, COMMUNITY_CIRCLE_CATEGORY_CODE)
                    }catch (e: Exception) {
                        onError(e)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // The error lambda gets the BaseException unchanged, or the value handleError
                    // returns for any other throwable.
                    error((e as? BaseException) ?: handleError(e))
                }
            })
    }

    /**
     * Submits a thumb-up and hands the returned Long to the callback. On failure the callback is
     * not invoked and the view is not told; the only possible feedback is a short toast.
     */
    fun submitThumbUp(body: ThmubUpBody, callback: (Long) -> Unit) {
        apiService.submitThumbUp(body)
            .compose(mRealView?.transformData())
            .subscribe(object : RxCommonObserver<Any>() {
                override fun onNext(t: Any) {
                    try {
                        val response = t as Optional<Long>
                        // An empty Optional becomes 0, so a response without a body still calls
                        // callback(0).
                        callback.invoke(response.get() ?: 0)
                    } catch (e: Exception) {
                        onError(e)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    val baseException = (e as? BaseException) ?: handleError(e)
                    // only error codes from 1000 up are shown to the user
                    if (baseException is BaseException && baseException.error_code.toInt() >= 1000) {
                        ToastUtils.showShort(baseException.error_msg)
                    }
                }
            })
    }

    /**
     * Mirrors submitThumbUp against the cancel endpoint, with the same 0 default and the same
     * toast threshold.
     */
    fun cancelThumbUp(body: ThmubUpBody, callback: (Long) -> Unit) {
        apiService.cancelThumbUp(body)
            .compose(mRealView?.transformData())
            .subscribe(object : RxCommonObserver<Any>() {
                override fun onNext(t: Any) {
                    try {
                        val response = t as Optional<Long>
                        // As in submitThumbUp, an empty result still reaches the callback as 0.
                        callback.invoke(response.get() ?: 0)
                    } catch (e: Exception) {
                        onError(e)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    val baseException = (e as? BaseException) ?: handleError(e)
                    // only error codes from 1000 up are shown to the user
                    if (baseException is BaseException && baseException.error_code.toInt() >= 1000) {
                        ToastUtils.showShort(baseException.error_msg)
                    }
                }
            })
    }

}
