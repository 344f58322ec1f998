/*
 * Submits a question or a lecturer's answer through CourseApiService and reports the result to an
 * IPutOrAnswerQuestionView. Both methods compose the request with the view's transformData and
 * subscribe with an RxCommonObserver. Each passes the unwrapped Boolean to showResponse tagged
 * PUT_QUESTION or PUT_ANSWER. Errors go to showError without a tag, so, unlike successes, nothing
 * in the call tells the view which submission failed.
 */
package com.valdaren.module_course.presenter

import com.valdaren.module_core.base.presenter.BasePresenter
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.common.exception.handleError
import com.valdaren.module_core.common.extensions.transformData
import com.valdaren.module_core.model.Optional
import com.valdaren.module_core.rx.RxCommonObserver
import com.valdaren.module_course.common.PUT_ANSWER
import com.valdaren.module_course.common.PUT_QUESTION
import com.valdaren.module_course.model.LecturerAnswerBody
import com.valdaren.module_course.model.PutQuestionBody
import com.valdaren.module_course.net.CourseApiService
import com.valdaren.module_course.ui.views.IPutOrAnswerQuestionView
import javax.inject.Inject

class PutOrAnswerQuestionListPresenter @Inject
constructor(var apiService: CourseApiService) : BasePresenter<IPutOrAnswerQuestionView>() {

    fun putQuestion(body:PutQuestionBody) {
        apiService.putQuestion(body).compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Optional<Boolean>>() {
                    override fun onNext(t: Optional<Boolean>) {
                        try {
                            mRealView?.showResponse(t.get(), PUT_QUESTION)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        // After super.onError, a BaseException is shown unchanged, and any other
                        // Throwable is converted by handleError first.
                        super.onError(e)
                        mRealView?.showError((e as? BaseException) ?: handleError(e))
                    }
                })
    }

    fun putAnswer(body:LecturerAnswerBody) {
        apiService.putAnswer(body).compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Optional<Boolean>>() {
                    override fun onNext(t: Optional<Boolean>) {
                        try {
                            mRealView?.showResponse(t.get(), PUT_ANSWER)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        // Same error conversion as putQuestion.
                        super.onError(e)
                        mRealView?.showError((e as? BaseException) ?: handleError(e))
                    }
                })
    }

}
