/*
 * Sends the counselling chat requests through ChatApiService and reports each outcome to the
 * attached ICounsellingView. Every call applies the view's transformData transformer. An
 * RxCommonObserver then unwraps the Optional payload and hands it to showResponse with one of the
 * integer tags from CounsellingServicePresenterKt, so one view callback can tell the requests
 * apart. getClockInRecord returns its list or error through the caller's lambdas instead of the
 * view. On failure, any throwable that is not already a BaseException is converted with
 * handleError before being passed on. The view is reached only through mRealView?., so results are
 * dropped while no view is attached.
 */
package com.valdaren.module_chat.yyjz

import com.valdaren.module_chat.model.none_chat.CounsellingEvaluateModel
import com.valdaren.module_chat.model.none_chat.DietRecordModel
import com.valdaren.module_chat.model.none_chat.MarkDiseaseBody
import com.valdaren.module_core.base.presenter.BasePresenter
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.common.exception.handleError
import com.valdaren.module_core.common.extensions.transformData
import com.valdaren.module_core.model.Optional
import com.valdaren.module_core.rx.RxCommonObserver

import java.util.HashMap

import javax.inject.Inject

/**
 * Receives its ChatApiService through injection; the view it reports to is mRealView from
 * BasePresenter, accessed null-safely in every callback.
 */
class CounsellingServicePresenter @Inject constructor(
        var apiService: ChatApiService
) : BasePresenter<ICounsellingView>() {

    fun getDetail(params: HashMap<String, Any>) {
        apiService.getDetail(params)
                .compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(response: Any) {
                        try {
                            // A failed cast or an exception thrown by get() is routed to this
                            // observer's onError, so the view gets showError with the same tag
                            // instead of the exception escaping the subscriber.
                            mRealView?.showResponse((response as Optional<*>).get(), GET_COUNSELLING_DETAIL)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        // The base handling runs before the view is told, and errors raised inside
                        // onNext arrive here as well.
                        super.onError(e)
                        mRealView?.showError(if (e is BaseException) e else e.handleError(), GET_COUNSELLING_DETAIL)
                    }
                })
    }

    fun markDiseaseSendStatus(body: MarkDiseaseBody) {
        apiService.markDiseaseSendStatus(body)
                .compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(response: Any) {
                        try {
                            // The Boolean type argument is unchecked at runtime, so the payload is
                            // passed on exactly as get() returns it.
                            mRealView?.showResponse((response as Optional<Boolean>).get(), MARK_DISEASE_SEND_STATUS)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mRealView?.showError(if (e is BaseException) e else e.handleError(), MARK_DISEASE_SEND_STATUS)
                    }
                })
    }

    /**
     * 加载聊天历史记录
     */
    fun getChatHistories(params: HashMap<String, Any>) {
        apiService.getChatHistories(params)
                .compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(response: Any) {
                        try {
                            mRealView?.showResponse((response as Optional<*>).get(), GET_CHAT_HISTORIES)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mRealView?.showError(if (e is BaseException) e else e.handleError(), GET_CHAT_HISTORIES)
                    }
                })
    }

    /**
     * 打卡记录
     */
    fun getClockInRecord(params: HashMap<String, Any>, success: (List<DietRecordModel>) -> Unit, fail: (Throwable) -> Unit) {
        apiService.getClockInRecord(params)
                .compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(response: Any) {
                        try {
                            // A null payload makes !! throw, and the catch sends that to fail, so
                            // success is only ever called with a non-null list.
                            success.invoke((response as Optional<List<DietRecordModel>>).get()!!)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // Errors for this request go only to the fail lambda; the view's showError
                        // is not called.
                        fail.invoke(if (e is BaseException) e else e.handleError())
                    }
                })
    }

    /**
     * 评分
     */
    fun counsellingEvaluate(body: CounsellingEvaluateModel) {
        apiService.counsellingEvaluate(body)
                .compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(response: Any) {
                        try {
                            mRealView?.showResponse((response as Optional<String>).get(), COUNSELLING_EVALUATE)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mRealView?.showError(if (e is BaseException) e else e.handleError(), COUNSELLING_EVALUATE)
                    }
                })
    }

}
