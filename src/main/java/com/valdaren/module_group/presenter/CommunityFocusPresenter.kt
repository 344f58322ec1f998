/*
 * Loads the community focus screen's data and sends like and unlike actions, forwarding results to
 * the ICommunityFocusView that BasePresenter exposes as mRealView. Each request is passed through
 * the view's transformData, after which the observer receives the payload as an Optional typed
 * only as Any and casts it back. List results reach the view through showResponse with a request
 * code, or through showCommunityTopics with the caller's loadType. Thumb-up totals go to a
 * callback the caller supplies instead. Any exception thrown inside onNext is sent to the same
 * observer's onError, so it is reported like a request failure.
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
import com.valdaren.module_group.commom.COMMUNITY_GET_MY_FOCUS_CIRCLE_CODE
import com.valdaren.module_group.commom.COMMUNITY_GET_MY_JOINED_TOPICS_CODE
import com.valdaren.module_group.model.CommunityTopicModel
import com.valdaren.module_group.model.MyFollowedCircleModel
import com.valdaren.module_group.model.MyJoinedTopicModel
import com.valdaren.module_group.net.GroupApiService
import com.valdaren.module_group.ui.views.ICommunityFocusView
import com.valdaren.module_ui.model.ThmubUpBody
import java.util.HashMap
import javax.inject.Inject

class CommunityFocusPresenter @Inject constructor(var apiService: GroupApiService) : BasePresenter<ICommunityFocusView>() {
    /**
     * 我的关注圈
     */
    fun getMyFollowedCircle(params: HashMap<String, Any>) {
        // run makes the Observable the receiver, so compose applies to it and the composed
        // Observable is what subscribe attaches to.
        apiService.getMyFollowedCircle(params).run {
            compose(mRealView?.transformData())
        }.subscribe(object : RxCommonObserver<Any>() {
            override fun onNext(t: Any?) {
                try {
                    // The cast checks only the Optional class, not its type argument, so a payload
                    // of the wrong type is not caught here.
                    val optional = t as Optional<MyFollowedCircleModel>
                    // The code marks the followed-circle result for the shared showResponse.
                    // getMyJoinedTopics uses another, so each code must stay unique per request.
                    mRealView?.showResponse(optional.get(), COMMUNITY_GET_MY_FOCUS_CIRCLE_CODE)
                } catch (e: Exception) {
                    // Routing a failed cast or a throwing view call into onError gives it the same
                    // handling as a network error.
                    onError(e)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // A BaseException is shown as is; any other Throwable is converted by handleError
                // first.
                mRealView?.showError(e as? BaseException ?: handleError(e))
            }
        })

    }

    /**
     * 我讨论过的话题
     */
    fun getMyJoinedTopics(params: HashMap<String, Any>) {
        apiService.getMyJoinedTopics(params).run {
            compose(mRealView?.transformData())
        }.subscribe(object : RxCommonObserver<Any>() {
            override fun onNext(t: Any?) {
                try {
                    val optional = t as Optional<MyJoinedTopicModel>
                    mRealView?.showResponse(optional.get(), COMMUNITY_GET_MY_JOINED_TOPICS_CODE)
                } catch (e: Exception) {
                    onError(e)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // showError gets no request code, so the view cannot tell whether this request or
                // getMyFollowedCircle failed.
                mRealView?.showError(e as? BaseException ?: handleError(e))
            }
        })

    }

    /**
     * loadType defaults to -1 and goes both to RxProgressObserver and back to showCommunityTopics,
     * so the view gets the same value it started the load with.
     */
    fun getCommunityFocusTopics(params: HashMap<String, Any>, loadType: Int = -1) {
        apiService.getCommunityFocusTopics(params).run {
            compose(mRealView?.transformData())
        }.subscribe(object : RxProgressObserver<Any>(mRealView, loadType) {
            override fun onNext(t: Any?) {
                try {
                    val optional = t as Optional<CommunityTopicModel>
                    mRealView?.showCommunityTopics(optional.get(), loadType)
                } catch (e: Exception) {
                    // There is no onError override here, so errors, including a failed cast, are
                    // handled only by RxProgressObserver with the view and loadType it was given.
                    onError(e)
                }
            }
        })
    }

    /**
     * 点赞
     */
    fun submitThumbUp(body: ThmubUpBody, callback: (Long) -> Unit) {
        apiService.submitThumbUp(body).run {
            compose(mRealView?.transformData())
        }.subscribe(object : RxCommonObserver<Any>() {

            override fun onNext(t: Any?) {
                try {
                    val optional = t as Optional<Long>
                    // A null payload becomes 0, so the callback always receives a Long; for
                    // example, a response with no data calls callback(0).
                    val total = optional.get() ?: 0L
                    callback.invoke(total)
                } catch (e: Exception) {
                    onError(e)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                val error = e as? BaseException ?: handleError(e)
                // Only codes of 1000 or more are toasted; for example, 1001 shows error_msg and
                // 401 shows nothing. The callback is never called on failure.
                if (error is BaseException && error.error_code.toInt() >= 1000)
                    ToastUtils.showShort(error.error_msg)
            }
        })
    }

    /**
     * Mirrors submitThumbUp against the DELETE endpoint, with the same 0 fallback and the same
     * toast threshold.
     */
    fun cancelThumbUp(body: ThmubUpBody, callback: (Long) -> Unit) {
        apiService.cancelThumbUp(body).run {
            compose(mRealView?.transformData())
        }.subscribe(object : RxCommonObserver<Any>() {
            override fun onNext(t: Any?) {
                try {
                    val optional = t as Optional<Long>
                    val total = optional.get() ?: 0L
                    callback.invoke(total)
                } catch (e: Exception) {
                    onError(e)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                val error = e as? BaseException ?: handleError(e)
                if (error is BaseException && error.error_code.toInt() >= 1000)
                    ToastUtils.showShort(error.error_msg)
            }
        })

    }

}
