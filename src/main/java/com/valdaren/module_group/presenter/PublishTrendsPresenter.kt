/*
 * Wraps the three group calls that publishing a post needs, and routes each result back either to
 * the attached view or to caller-supplied callbacks. Every call composes the view's transformData,
 * so items arrive as Optional wrappers that onNext unwraps. An exception thrown while handling a
 * result is passed to the observer's own onError, so bad payloads take the failure path rather
 * than escaping. Failures are turned into a BaseException, using handleError when they are not one
 * already, before they are reported.
 */
package com.valdaren.module_group.presenter

import com.valdaren.module_core.base.presenter.BasePresenter
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.common.exception.handleError
import com.valdaren.module_core.common.extensions.transformData
import com.valdaren.module_core.model.Optional
import com.valdaren.module_core.rx.RxCommonObserver
import com.valdaren.module_group.commom.PUBLISH_TRENDS
import com.valdaren.module_group.model.ClockInRecordModel
import com.valdaren.module_group.model.GroupDynamicBody
import com.valdaren.module_group.model.MultipleGroupsDynamicBody
import com.valdaren.module_group.net.GroupApiService
import com.valdaren.module_group.ui.views.IPublishTrendsView
import javax.inject.Inject

class PublishTrendsPresenter @Inject constructor(
    var apiService: GroupApiService
) : BasePresenter<IPublishTrendsView>() {


    /**
     * 发布帖子
     */
    fun publishTrends(body: GroupDynamicBody) {
        // Both publish calls report success and failure under the same code PUBLISH_TRENDS, so
        // the view cannot tell them apart by that code.
        apiService.publishTrends(body)
            .compose(mRealView?.transformData())
            .subscribe(object : RxCommonObserver<Any>() {
                // The payload is cast to Optional and its value is passed on, which may be null; a
                // payload of any other type throws and is reported as an error.
                override fun onNext(optional: Any) {
                    try {
                        mRealView?.showResponse(
                            (optional as Optional<*>).get(),
                            PUBLISH_TRENDS
                        )
                    } catch (e: Exception) {
                        onError(e)
                    }
                }

                // The base observer's handling runs first, then the view gets a BaseException
                // under PUBLISH_TRENDS, the same code used for success.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    var resultException = e as? BaseException ?: e.handleError()
                    mRealView?.showError(resultException, PUBLISH_TRENDS)
                }
            })
    }

    /**
     * 发布到多个圈子
     */
    fun publishTrendsToMultipleGroup(body: MultipleGroupsDynamicBody) {
        // Same flow as publishTrends, but the body lists several target groups.
        apiService.publishTrendsToMultipleGroup(body)
            .compose(mRealView?.transformData())
            .subscribe(object : RxCommonObserver<Any>() {
                override fun onNext(optional: Any) {
                    try {
                        mRealView?.showResponse(
                            (optional as Optional<*>).get(),
                            PUBLISH_TRENDS
                        )
                    } catch (e: Exception) {
                        onError(e)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    var resultException = e as? BaseException ?: e.handleError()
                    mRealView?.showError(resultException, PUBLISH_TRENDS)
                }
            })
    }


    /**
     * 打卡打卡记录
     */
    fun getClockInRecord(
        params: HashMap<String, Any>,
        success: (List<ClockInRecordModel>) -> Unit,
        fail: (Throwable) -> Unit
    ) {
        // Unlike the publish calls, results go to the success and fail lambdas instead of the
        // view, so a caller such as a popup can use them directly.
        apiService.getClockInRecord(params)
            .compose(mRealView?.transformData())
            .subscribe(object : RxCommonObserver<Any>() {
                override fun onNext(optional: Any) {
                    try {
                        // The !! makes an empty Optional throw, and the catch sends it to fail, so
                        // success only ever receives a non-null list.
                        success((optional as Optional<List<ClockInRecordModel>>).get()!!)
                    } catch (e: Exception) {
                        onError(e)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // fail always receives a BaseException, whether the upstream error was one
                    // already or was converted here.
                    var resultException = e as? BaseException ?: e.handleError()
                    fail(resultException)
                }
            })
    }

}
